/*
 * Coroutine body that runs when the no-passkey page is shown: it marks the view model as loading,
 * records the entry source, resets the retry counter and logs a passwordless_edu_show event with
 * page go_passwordless. create copies the captured model and enterFrom onto a new continuation,
 * and invoke builds such a copy and runs invokeSuspend with Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.account.passwordless.leaked.NoPasskeyPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendStep;

@_0myo(c = "com.ss.android.ugc.aweme.account.passwordless.leaked.NoPasskeyPageKt$NoPasskeyPage$1$1", f = "NoPasskeyPage.kt", l = {}, m = "invokeSuspend")
public final class PasskeyShowEffect extends _0mlP implements Function2 {
    public final NoPasskeyPageViewModel model;
    public final String enterFrom;

    public PasskeyShowEffect(NoPasskeyPageViewModel noPasskeyPageViewModel, String str, _03KS<? super PasskeyShowEffect> continuation) {
        super(2, (_03KS) continuation);
        this.model = noPasskeyPageViewModel;
        this.enterFrom = str;
    }

    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PasskeyShowEffect(this.model, this.enterFrom, (_03KS) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendStep) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("NoPasskeyPageKt@bafd.NoPasskeyPage$1$1");
        _07td.LJFF();
        // Runs on the incoming result before any model field is written.
        ResultUtils.throwOnFailure(obj);
        String str = this.enterFrom;
        NoPasskeyPageViewModel noPasskeyPageViewModel = this.model;
        noPasskeyPageViewModel.isLoading.setValue(Boolean.TRUE);
        noPasskeyPageViewModel.enterFrom = str;
        // Resetting to 0 makes the next NoPasskeyPageCallback.onError publish PasskeyError rather
        // than PasskeyRetryLimitReached.
        noPasskeyPageViewModel.retryCount = 0;
        PasswordlessEventTracker.INSTANCE.getClass();
        ParamsBuilder paramsBuilderCreate = new ParamsBuilder();
        paramsBuilderCreate.putSanitized("enter_from", str);
        paramsBuilderCreate.putSanitized("page", "go_passwordless");
        EventTracker43.trackEventAll("passwordless_edu_show", paramsBuilderCreate.params);
        // The body never suspends, so a normal pass returns Unit in one straight run between the
        // matching MethodTracer begin and end calls.
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("NoPasskeyPageKt@bafd.NoPasskeyPage$1$1");
        return unit;
    }
}
