/*
 * Tracks an event under a fixed name, with parameters from LiveCellParamBuilder built from a feed
 * item, an int type, a position and a velocity captured at construction. Its shape matches
 * LiveScrollActionUpCoroutine and only the event name differs, so a change to the parameter list
 * must be made in both. invoke runs a fresh copy from create with Unit, inside trace markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.panel.live.FeedLiveScrollConfigComponent$Companion$onInvalidScrollActionUp$1", f = "FeedLiveScrollConfigComponent.kt", l = {}, m = "invokeSuspend")
public final class LiveScrollInvalidActionCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Aweme aweme;
    public final int type;
    public final float posX;
    public final float posY;
    public final float velocityX;
    public final float velocityY;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FeedLiveScrollConfigComponent$Companion@487d.onInvalidScrollActionUp$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Parameters are built when the body runs, not at construction. So anything
        // LiveCellParamBuilder reads from the context or item reflects their state at run time.
        EventTracker.trackEventAll("livesdk_live_cell_additional_enter", LiveCellParamBuilder.build(context, aweme, type, posX, posY, velocityX, velocityY));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedLiveScrollConfigComponent$Companion@487d.onInvalidScrollActionUp$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LiveScrollInvalidActionCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // The float arguments are stored without checks and reach LiveCellParamBuilder.build
    // unchanged.
    public LiveScrollInvalidActionCoroutine(Context context, Aweme aweme, int type, float posX, float posY, float velocityX, float velocityY, Continuation<? super LiveScrollInvalidActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.aweme = aweme;
        this.type = type;
        this.posX = posX;
        this.posY = posY;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveScrollInvalidActionCoroutine(context, aweme, type, posX, posY, velocityX, velocityY, (Continuation) continuation);
    }
}
