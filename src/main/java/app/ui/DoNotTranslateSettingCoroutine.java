/*
 * Runs a coroutine body that fills the V2 do-not-translate settings page from lists the page
 * already holds. invokeSuspend turns the page's language list and selected codes into mutable
 * lists and sorts the languages with SelectedLanguageComparator built from those codes. It then
 * stores the code list in three state holders and logs an enter_not_translate_langs event with
 * user, entry and selection details. No load step or callback is involved; everything happens in
 * one pass that returns Unit without suspending.
 */
package app.ui;

import teldaRex.SelectedLanguageComparator;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.trill.setting.DoNotTranslateSettingPageV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.trill.setting.DoNotTranslateSettingPageV2$onViewCreated$1$1$1", f = "DoNotTranslateSettingPageV2.kt", l = {}, m = "invokeSuspend")
public final class DoNotTranslateSettingCoroutine extends SuspendLambda implements Function2 {
    // Receives the languages sorted by selection; the three code holders all receive one shared
    // code list.
    public final MutableValueHolder<List<ContentLanguage>> allLanguagesState;
    public final MutableValueHolder<List<String>> notTranslateCodesState;
    public final MutableValueHolder<List<String>> originalNotTranslate;
    public final DoNotTranslateSettingPageV2 page;
    public final MutableValueHolder<List<String>> selectedCodesState;

    public DoNotTranslateSettingCoroutine(DoNotTranslateSettingPageV2 doNotTranslateSettingPageV2, MutableValueHolder<List<ContentLanguage>> mutableValueHolder, MutableValueHolder<List<String>> mutableValueHolder2, MutableValueHolder<List<String>> mutableValueHolder3, MutableValueHolder<List<String>> mutableValueHolder4, SuspendContinuation<? super DoNotTranslateSettingCoroutine> ks) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (SuspendContinuation) ks);
        this.page = doNotTranslateSettingPageV2;
        this.allLanguagesState = mutableValueHolder;
        this.selectedCodesState = mutableValueHolder2;
        this.originalNotTranslate = mutableValueHolder3;
        this.notTranslateCodesState = mutableValueHolder4;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        // Each run gets a new instance with the same page and holders, bound to the given
        // continuation.
        return (SuspendContinuation) new DoNotTranslateSettingCoroutine(this.page, this.allLanguagesState, this.selectedCodesState, this.originalNotTranslate, this.notTranslateCodesState, (SuspendContinuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body immediately, with Unit as the resumed value.
        return ((CoroutineScope) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DoNotTranslateSettingPageV2@e57d.onViewCreated$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume value before any holder is changed.
        ResultUtils.throwOnFailure(obj);
        // Both lists are read straight from the page with no null handling here, so the page must
        // have set them before this body runs.
        List<ContentLanguage> list = this.page.doNotTranslateList;
        MutableValueHolder<List<ContentLanguage>> mutableValueHolder = this.allLanguagesState;
        MutableValueHolder<List<String>> mutableValueHolder2 = this.selectedCodesState;
        MutableValueHolder<List<String>> mutableValueHolder3 = this.originalNotTranslate;
        MutableValueHolder<List<String>> mutableValueHolder4 = this.notTranslateCodesState;
        final List<String> list2 = this.page.notTranslateCodes;
        List mutableList = ListUtils17.toMutableList(list);
        List mutableList2 = ListUtils17.toMutableList(list2);
        // The comparator and the holders share mutableList2, so ordering and stored selection
        // start from the same codes.
        mutableValueHolder.setValue(ListUtils17.sortedWith(new SelectedLanguageComparator(mutableList2, 8), mutableList));
        // One list instance is stored in all three holders.
        mutableValueHolder2.setValue(mutableList2);
        mutableValueHolder3.setValue(mutableList2);
        mutableValueHolder4.setValue(mutableList2);
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUser().getUid());
        paramsBuilder.putSanitized("enter_from", (String) this.page.enterFromState.getValue());
        // Unlike the enter_from value, enter_method comes from a page method rather than from a
        // state holder.
        paramsBuilder.putSanitized("enter_method", this.page.getEnterMethod());
        paramsBuilder.putSanitized("not_translate_langs", ListUtils17.joinToString$default(mutableValueHolder2.getValue(), ",", null, null, null, 62));
        BaseBundle arguments = this.page.getArguments();
        // aweme_type is included only when the arguments bundle carries that key.
        if (arguments != null && arguments.containsKey("aweme_type")) {
            BaseBundle arguments2 = this.page.getArguments();
            paramsBuilder.putObject(arguments2 != null ? Integer.valueOf(arguments2.getInt("aweme_type")) : null, "aweme_type");
        }
        EventTracker43.trackEventAll("enter_not_translate_langs", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DoNotTranslateSettingPageV2@e57d.onViewCreated$1$1$1");
        return unit;
    }
}
