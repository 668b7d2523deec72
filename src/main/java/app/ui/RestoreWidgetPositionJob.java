/*
 * Suspend block that restores the pet's saved position and then finishes setting up its container.
 * A value of -1 for either saved coordinate means unset and falls back to a default: a
 * right-aligned petY, or the default end margin. After clamping, it notifies the helper of
 * attachment, launches widget creation in the helper's scope, and posts the gesture-exclusion
 * update to the pet view. It also records the container size, registers the layout listener and
 * derives the touch slop, all on the assem's shared fields.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem$restoreWidgetPosition$1$1", f = "StreakPetWidgetAssem.kt", l = {}, m = "invokeSuspend")
public final class RestoreWidgetPositionJob extends SuspendBlock implements Function2 {
    public final StreakPetWidgetAssem assem;
    public final int positionX;
    public final int positionY;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakPetWidgetAssem@8027.restoreWidgetPosition$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Example with positionX -1: container width 1080, pet width 150 px and offsetConfig.right
        // 30 give 1080 − 150 − 30 = 900. Any other positionX is used as given.
        this.assem.petY = this.positionX == -1 ? (this.assem.getContainer().getWidth() - DimensionUtils2.resolveDimen(DpConverter2.dpToPx(NumberBoxing.boxInt(this.assem.petSize.width)))) - this.assem.offsetConfig.right : this.positionX;
        int marginEnd = this.positionY;
        if (marginEnd == -1) {
            marginEnd = this.assem.defaultEndMargin;
        }
        // Both fields are assigned before clampPetX, which receives the restored values.
        this.assem.petMarginEnd = marginEnd;
        this.assem.clampPetX(this.assem.petY, marginEnd);
        StreakPetWidget streakPetHelper = this.assem.getStreakPetHelper();
        if (streakPetHelper != null) {
            // The second argument is true only when the saved positionX equals the left offset
            // converted to pixels. A -1 positionX is compared as -1.
            streakPetHelper.notifyWidgetAttachStatus(true, this.positionX == DimensionUtils2.resolveDimen(DpConverter2.dpToPx(NumberBoxing.boxInt(this.assem.offsetConfig.left))));
        }
        StreakPetWidget streakPetHelper2 = this.assem.getStreakPetHelper();
        if (streakPetHelper2 != null) {
            // Widget creation is launched on the helper's own scope only after the position fields
            // have been set above.
            CoroutineLauncher.launchDefault(streakPetHelper2.scope, null, null, new StreakPetWidgetCreateJob(streakPetHelper2, null), 3);
        }
        PetContainerView view = this.assem.petView;
        if (view != null) {
            // Posting queues the exclusion update on the view's message queue, so the rect is read
            // after this block returns rather than from the current bounds.
            HandlerHook.viewPost(view, new PetGestureExclusionRunnable(this.assem));
        }
        // Width goes into lastTouchY and height into dragOffsetX as snapshots of the container
        // size at this point.
        this.assem.lastTouchY = this.assem.getContainer().getWidth();
        this.assem.dragOffsetX = this.assem.getContainer().getHeight();
        this.assem.getContainer().addOnLayoutChangeListener(this.assem.layoutChangeListener);
        Context context = this.assem.getContext();
        // Half the platform's scaled touch slop, but never below 10. A scaled slop of 24 gives 12,
        // 16 gives 8 raised to 10, and a null context gives 10.
        this.assem.touchSlop = Math.max(10, context != null ? ViewConfiguration.get(context).getScaledTouchSlop() / 2 : 0);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetWidgetAssem@8027.restoreWidgetPosition$1$1");
        return unit;
    }

    public RestoreWidgetPositionJob(StreakPetWidgetAssem streakPetWidgetAssem, int positionX, int positionY, SuspendContinuation<? super RestoreWidgetPositionJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.assem = streakPetWidgetAssem;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RestoreWidgetPositionJob(this.assem, this.positionX, this.positionY, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
