/*
 * Suspend lambda run with the outcome of a subscribe attempt on the end card's live event. When
 * subscribed is true, it reads the current subscribed state from the widget's event panel
 * controller, updates the action button to match, and reports registration success only if
 * subscribed. When false it shows a toast instead. It has no suspension points, finishes in one
 * pass and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget$doInitLiveEventLayout$5$1$1", f = "LiveEndCardWidget.kt", l = {}, m = "invokeSuspend")
public final class LiveEndCardSubscribeCoroutine extends SuspendLambda implements Function2 {
    // Outcome handed in by the caller; picks between the state update and the toast.
    public final boolean subscribed;
    public final LiveEndCardWidget widget;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy made by create, with the same captured outcome and
        // widget.
        return ((LiveEndCardSubscribeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured outcome and widget into the new instance tied to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new LiveEndCardSubscribeCoroutine(this.subscribed, this.widget, (Continuation) continuation);
    }

    public LiveEndCardSubscribeCoroutine(boolean z, LiveEndCardWidget liveEndCardWidget, Continuation<? super LiveEndCardSubscribeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.subscribed = z;
        this.widget = liveEndCardWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEndCardWidget@8614.doInitLiveEventLayout$5$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the incoming result is a failure, before any UI work.
        ResultUtils.throwOnFailure(obj);
        if (this.subscribed) {
            LiveEndCardWidget liveEndCardWidget = this.widget;
            LiveEventPanelController controller = liveEndCardWidget.eventPanelController;
            LiveEventModule liveEventModule;
            boolean isSubscribed;
            // A missing controller or module counts as not subscribed; for example, a null
            // controller updates the button with false and reports nothing.
            if (controller != null && (liveEventModule = controller.eventModule) != null) {
                isSubscribed = liveEventModule.subscribed;
            } else {
                isSubscribed = false;
            }
            liveEndCardWidget.updateActionButton(isSubscribed);
            if (isSubscribed) {
                // The controller field is read again here, and a null controller skips the report.
                LiveEventPanelController currentController = this.widget.eventPanelController;
                if (currentController != null) {
                    currentController.reportRegisterSuccess();
                }
            }
        } else {
            ToastUtils.showToast(R.string.udm);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEndCardWidget@8614.doInitLiveEventLayout$5$1$1");
        return unit;
    }
}
