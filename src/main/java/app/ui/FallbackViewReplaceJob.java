/*
 * Suspend block that swaps a widget's content for an image view. It logs, detaches the current
 * widget view from the container if one exists, and creates a new image view sized square and
 * centred. It stores that view as the widget's host, registers the widget's listener on it and
 * adds it to the container. If the widget already holds both a status and pet data,
 * refreshWidgetState is called with them right after the view is added. invoke runs a fresh copy
 * from create immediately.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.widget.StreakPetWidget$startFallbackReplaceJob$1$1", f = "StreakPetWidget.kt", l = {}, m = "invokeSuspend")
public final class FallbackViewReplaceJob extends SuspendBlock implements Function2 {
    public final StreakPetWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakPetWidget@92f0.startFallbackReplaceJob$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        StreakPetWidget streakPetWidget = this.widget;
        // getClass() acts only as a null check: it throws if the widget is null, before any view
        // is touched.
        streakPetWidget.getClass();
        StreakPetLogger.logDebug("SPWidget replaceWithFallbackView");
        PetWidgetContent widgetView = streakPetWidget.widgetView;
        if (widgetView != null) {
            ViewUtils5.removeFromParent(widgetView, streakPetWidget.container);
        }
        StreakPetImageView streakPetImageView = new StreakPetImageView(streakPetWidget.context);
        // The same DEFAULT_CAPACITY value is used for width and height, so the new view is square.
        int i = StreakPetWidget.DEFAULT_CAPACITY;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
        // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1), which
        // centres the view in the FrameLayout.
        layoutParams.gravity = 17;
        // The host field and the callback are set before addView, so the view is already wired
        // when it joins the container.
        streakPetWidget.streakPetHost = streakPetImageView;
        streakPetImageView.setStreakPetWidgetCallback(streakPetWidget.listener);
        streakPetWidget.container.addView(streakPetImageView, layoutParams);
        // The refresh needs both values; if either is null it is skipped.
        StreakStatus streakStatus = streakPetWidget.streakStatus;
        if (streakStatus != null) {
            StreakPetData streakPetData = streakPetWidget.petData;
            if (streakPetData != null) {
                streakPetWidget.refreshWidgetState(streakStatus, streakPetData);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetWidget@92f0.startFallbackReplaceJob$1$1");
        return unit;
    }

    public FallbackViewReplaceJob(StreakPetWidget streakPetWidget, SuspendContinuation<? super FallbackViewReplaceJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.widget = streakPetWidget;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new FallbackViewReplaceJob(this.widget, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
