/*
 * Tracks an event under a fixed name, with parameters from LiveCellParamBuilder, for a feed item.
 * The item, an int type, a position and a velocity are captured at construction. create copies all
 * seven values into a fresh instance, and invoke runs that instance's body once with Unit between
 * trace markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.panel.live.FeedLiveScrollConfigComponent$Companion$onScrollActionUp$2", f = "FeedLiveScrollConfigComponent.kt", l = {}, m = "invokeSuspend")
public final class LiveScrollActionUpCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Aweme aweme;
    public final int type;
    public final float posX;
    public final float posY;
    public final float velocityX;
    public final float velocityY;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FeedLiveScrollConfigComponent$Companion@487d.onScrollActionUp$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The seven captured values go to LiveCellParamBuilder.build in constructor order.
        // Swapping posX and posY, or velocityX and velocityY, would still compile, because all
        // four are floats, but the event would report the wrong values.
        EventTracker.trackEventAll("livesdk_live_cell_operation", LiveCellParamBuilder.build(context, aweme, type, posX, posY, velocityX, velocityY));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedLiveScrollConfigComponent$Companion@487d.onScrollActionUp$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LiveScrollActionUpCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveScrollActionUpCoroutine(Context context, Aweme aweme, int type, float posX, float posY, float velocityX, float velocityY, Continuation<? super LiveScrollActionUpCoroutine> continuation) {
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
        // All seven fields must be forwarded here, or a re-invoked lambda would report different
        // values from the first run.
        return (Continuation<Unit>) (Continuation) new LiveScrollActionUpCoroutine(context, aweme, type, posX, posY, velocityX, velocityY, (Continuation) continuation);
    }
}
