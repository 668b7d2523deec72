/*
 * Runs a coroutine body that fills the do-not-translate settings page with its language list and
 * selection. invokeSuspend uses the page's cached default arrays when both are present. When
 * either is missing, it registers a PushSettingsCallback2 on the presenter and asks the presenter
 * to load settings, so the same applyLanguageSettings runs later from that callback.
 * applyLanguageSettings sorts all languages by the selected codes, stores the selected codes in
 * three state holders and logs an enter_not_translate_langs event. The body returns Unit without
 * suspending.
 */
package app.ui;

import teldaRex.SelectedLanguageComparator;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.trill.setting.DoNotTranslateSettingPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.trill.setting.DoNotTranslateSettingPage$onViewCreated$1$1$1", f = "DoNotTranslateSettingPage.kt", l = {}, m = "invokeSuspend")
public final class DoNotTranslatePageCoroutine extends SuspendLambda implements Function2 {
    // Receives the full language list sorted with the selected codes; the three code holders below
    // all receive the same selected-code list.
    public final MutableValueHolder<List<ContentLanguage>> allLanguagesState;
    public final MutableValueHolder<List<String>> notTranslateCodesState;
    public final MutableValueHolder<List<String>> originalNotTranslate;
    public final DoNotTranslateSettingPage page;
    public final MutableValueHolder<List<String>> selectedCodesState;

    public DoNotTranslatePageCoroutine(DoNotTranslateSettingPage doNotTranslateSettingPage, MutableValueHolder<List<ContentLanguage>> mutableValueHolder, MutableValueHolder<List<String>> mutableValueHolder2, MutableValueHolder<List<String>> mutableValueHolder3, MutableValueHolder<List<String>> mutableValueHolder4, SuspendContinuation<? super DoNotTranslatePageCoroutine> ks) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (SuspendContinuation) ks);
        this.page = doNotTranslateSettingPage;
        this.allLanguagesState = mutableValueHolder;
        this.selectedCodesState = mutableValueHolder2;
        this.originalNotTranslate = mutableValueHolder3;
        this.notTranslateCodesState = mutableValueHolder4;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        // Each run gets a fresh instance holding the same page and holders bound to the given
        // continuation; the scope argument is not used.
        return (SuspendContinuation) new DoNotTranslatePageCoroutine(this.page, this.allLanguagesState, this.selectedCodesState, this.originalNotTranslate, this.notTranslateCodesState, (SuspendContinuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create and runs its body at once, with Unit as the resumed
        // value.
        return ((CoroutineScope) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DoNotTranslateSettingPage@3d93.onViewCreated$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, before any state is touched.
        ResultUtils.throwOnFailure(obj);
        // Built on every run but only handed to the presenter in the branch below.
        PushSettingsCallback2 pushSettingsCallback2 = new PushSettingsCallback2(this.page, this.allLanguagesState, this.selectedCodesState, this.originalNotTranslate, this.notTranslateCodesState);
        // Without cached defaults the settings are loaded and applied by the callback.
        if (this.page.defaultDoNotTranslateList.getValue() == null || this.page.defaultSelectedCodes.getValue() == null) {
            ((BasePresenter4) this.page.presenterState.getValue()).settingsCallback = pushSettingsCallback2;
            // The boolean returned by loadSettings is boxed and discarded; the results arrive
            // through the callback registered on the line above.
            Boolean.valueOf(((BasePresenter4) this.page.presenterState.getValue()).loadSettings());
        } else {
            Object[] value = (Object[]) this.page.defaultDoNotTranslateList.getValue();
            if (value != null) {
                DoNotTranslateSettingPage doNotTranslateSettingPage = this.page;
                MutableValueHolder<List<ContentLanguage>> mutableValueHolder = this.allLanguagesState;
                MutableValueHolder<List<String>> mutableValueHolder2 = this.selectedCodesState;
                MutableValueHolder<List<String>> mutableValueHolder3 = this.originalNotTranslate;
                MutableValueHolder<List<String>> mutableValueHolder4 = this.notTranslateCodesState;
                Object[] value2 = (Object[]) doNotTranslateSettingPage.defaultSelectedCodes.getValue();
                // Each getValue is read again here. If either array is null at this point nothing
                // is applied, and the holders keep their earlier values.
                if (value2 != null) {
                    // The two cached arrays are converted to lists before they are applied.
                    applyLanguageSettings(doNotTranslateSettingPage, mutableValueHolder, mutableValueHolder2, mutableValueHolder3, mutableValueHolder4, ArrayUtils.toList(value), ArrayUtils.toList(value2));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DoNotTranslateSettingPage@3d93.onViewCreated$1$1$1");
        return unit;
    }

    // Shared by invokeSuspend and PushSettingsCallback2, so both the cached path and the loaded
    // path end in the same state and the same event.
    public static final void applyLanguageSettings(DoNotTranslateSettingPage doNotTranslateSettingPage, MutableValueHolder<List<ContentLanguage>> mutableValueHolder, MutableValueHolder<List<String>> mutableValueHolder2, MutableValueHolder<List<String>> mutableValueHolder3, MutableValueHolder<List<String>> mutableValueHolder4, List<? extends ContentLanguage> allLanguages, List<String> selectedCodes) {
        // The comparator is built from the selected codes, so the order of the languages depends
        // on the current selection.
        mutableValueHolder.setValue(ListUtils17.sortedWith(new SelectedLanguageComparator(selectedCodes, 3), allLanguages));
        // The same list instance goes to all three holders, so right after this call they hold
        // identical values.
        mutableValueHolder2.setValue(selectedCodes);
        mutableValueHolder3.setValue(selectedCodes);
        mutableValueHolder4.setValue(selectedCodes);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUser().getUid());
        paramsBuilder.putSanitized("enter_from", (String) doNotTranslateSettingPage.enterMethod.getValue());
        // Reads the selection back from its holder and joins the codes with commas for the event.
        paramsBuilder.putSanitized("not_translate_langs", ListUtils17.joinToString$default(mutableValueHolder2.getValue(), ",", null, null, null, 62));
        BaseBundle arguments = doNotTranslateSettingPage.getArguments();
        // aweme_type is added only when the page arguments contain that key; otherwise the event
        // is sent without it.
        if (arguments != null && arguments.containsKey("aweme_type")) {
            BaseBundle arguments2 = doNotTranslateSettingPage.getArguments();
            paramsBuilder.putObject(arguments2 != null ? Integer.valueOf(arguments2.getInt("aweme_type")) : null, "aweme_type");
        }
        // The event is sent with every parameter collected above.
        EventTracker43.trackEventAll("enter_not_translate_langs", paramsBuilder.params);
    }
}
