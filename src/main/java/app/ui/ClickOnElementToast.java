/*
 * Coroutine body that runs after a tap on an element of the studio home page. It logs an analytics
 * event and shows a toast. It first looks up the fragment hosting the page assem; if none is
 * found, nothing is logged or shown. create builds a fresh instance bound to the same assem for
 * each launch. invoke chains create with invokeSuspend and passes Unit as the starting result,
 * because the body has no suspension point.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$clickOnElement$1$1", f = "MixStudioHomePageAssem.kt", l = {}, m = "invokeSuspend")
public final class ClickOnElementToast extends SuspendLambda implements Function2 {
    public final MixStudioHomePageAssem assem;

    public ClickOnElementToast(MixStudioHomePageAssem mixStudioHomePageAssem, Continuation<? super ClickOnElementToast> continuation) {
        super(2, (Continuation) continuation);
        this.assem = mixStudioHomePageAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is not kept; only the continuation and the assem carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new ClickOnElementToast(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClickOnElementToast) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioHomePageAssem@94b0.clickOnElement$1$1");
        // The suspended marker is fetched but not used, because nothing in this body suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows at once if the resumed value holds a failure, before any lookup or logging.
        ResultUtils.throwOnFailure(obj);
        Fragment fragment = FragmentUtils2.findFragment(this.assem);
        // A missing host fragment skips both the event and the toast.
        if (fragment != null) {
            final MixStudioPageAssem mixStudioPageAssem = this.assem;
            EnterFrom4 enterFrom = mixStudioPageAssem.getBaseVM().getEnterFrom();
            EventParams eventParams = new EventParams();
            // The enter source is converted to its logged form and stored under the enter_from
            // key.
            eventParams.appendParam("enter_from", StickerEventReporter3.toEnterFromType(enterFrom).getParam());
            // The event is sent before the toast is built, so it is recorded even if showing the
            // toast throws.
            EventLogger13.trackEventAll("imagine_studio_show_tap_item_toast", eventParams.map);
            ToastBuilder7 toastBuilder = new ToastBuilder7(fragment);
            toastBuilder.setMessage(com.ss.android.ugc.tiktok.lite.R.string.jzb);
            toastBuilder.show();
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the top, using the same label.
        TraceLogger.end("MixStudioHomePageAssem@94b0.clickOnElement$1$1");
        return unit;
    }
}
