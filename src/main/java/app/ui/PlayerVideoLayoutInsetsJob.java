/*
 * One-shot suspend block that adjusts the video container for a given orientation. It sets a
 * bottom padding and registers a global layout listener on the container's view tree, all inside
 * trace markers. create copies the layout and orientation into a new instance, and invoke runs
 * that new copy with Unit.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerVideoLayout$initObserver$1$1$1$1", f = "PlayerVideoLayout.kt", l = {}, m = "invokeSuspend")
public final class PlayerVideoLayoutInsetsJob extends SuspendLambda implements Function1 {
    public final PlayerVideoLayout layout;
    public final int orientation;

    public PlayerVideoLayoutInsetsJob(PlayerVideoLayout playerVideoLayout, int i, Continuation<? super PlayerVideoLayoutInsetsJob> continuation) {
        super(1, (Continuation) continuation);
        this.layout = playerVideoLayout;
        this.orientation = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance around the given continuation and runs its body
        // immediately.
        return ((SuspendBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayerVideoLayoutInsetsJob(this.layout, this.orientation, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PlayerVideoLayout@b176.initObserver$1$1$1$1");
        SuspendHooks.onInvokeSuspend();
        // If the resumed value carries a failure, it is rethrown here before any view work is
        // done.
        ResultUtils.throwOnFailure(obj);
        boolean windowFull = WindowModeUtils.isFullWindow(this.orientation);
        PlayerVideoLayout playerVideoLayout = this.layout;
        View videoContainer = playerVideoLayout.getVideoContainer();
        // Example: in a window that is not full, 48 dp at a density of 3 becomes 144 px after
        // rounding; in a full window the bottom padding is 0.
        if (videoContainer != null) {
            // bottom inset only when the video does not fill the window
            IStyleKt.updatePadding(videoContainer, 0, 0, 0, !windowFull ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(48))) : 0, false, 16);
        }
        View videoContainer2 = playerVideoLayout.getVideoContainer();
        if (videoContainer2 != null) {
            ViewTreeObserver viewTreeObserver = videoContainer2.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Each run adds another listener, and the registry records it together with the
                // view tree observer it was added to.
                GlobalLayoutListener3 globalLayoutListener3 = new GlobalLayoutListener3(playerVideoLayout, 2);
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener3);
                ViewTreeObserverRegistry.registerObserver(viewTreeObserver, globalLayoutListener3, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerVideoLayout@b176.initObserver$1$1$1$1");
        return unit;
    }
}
