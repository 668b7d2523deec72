/*
 * Coroutine step that applies a pre-schedule result to StreamQualityCenter without running a
 * probe. invoke builds a fresh copy through create and runs invokeSuspend. That returns early when
 * the shared resultRef holds nothing. Otherwise it stores the result in the center's
 * lastPreScheduleResult, logs it, clears pending state and reapplies the user's selected quality
 * as the manual level. Every return path closes the trace section opened at its start.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.PushStreamInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.creator.PreScheduleStream;

@DebugMetadata(c = "com.bytedance.android.livesdk.game.broadcast.stream.quality.core.GameStreamQualityCenterImpl$initStrategyConfigWithoutProbe$1$1", f = "GameStreamQualityCenterImpl.kt", l = {}, m = "invokeSuspend")
public final class InitStrategyConfigLambda extends SuspendLambda implements Function2 {
  public final StreamQualityCenter this$0;
  public final PreScheduleResult preScheduleResult;
  // Holder written by the caller; its element supplies the log id, while preScheduleResult
  // supplies the stream fields that are logged.
  public final ObjectRef<PreScheduleResult> resultRef;

  public InitStrategyConfigLambda(
    ObjectRef<PreScheduleResult> objectRef,
    StreamQualityCenter center,
    PreScheduleResult res,
    Continuation<? super InitStrategyConfigLambda> completion
  ) {
    this.resultRef = objectRef;
    this.this$0 = center;
    this.preScheduleResult = res;
    super(2, (Continuation)completion);
  }

  // Ignores value and copies the three captured fields into a new instance bound to the given
  // continuation.
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> c) {
    InitStrategyConfigLambda broadcastStartSpeedTestKtLambda2 = new InitStrategyConfigLambda(this.resultRef, this.this$0, this.preScheduleResult, (Continuation)c);
    return (Continuation)broadcastStartSpeedTestKtLambda2;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((InitStrategyConfigLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GameStreamQualityCenterImpl@d868.initStrategyConfigWithoutProbe$1$1");
    IntIntPair.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(result);
    if (this.resultRef.element == null) {
      TraceLogger.end("GameStreamQualityCenterImpl@d868.initStrategyConfigWithoutProbe$1$1");
      return Unit.INSTANCE;
    } else {
      this.this$0.lastPreScheduleResult = this.preScheduleResult;
      // The assignment comes before the check, so a null preScheduleResult still clears
      // lastPreScheduleResult on the center.
      if (this.this$0.lastPreScheduleResult == null) {
        TraceLogger.end("GameStreamQualityCenterImpl@d868.initStrategyConfigWithoutProbe$1$1");
        return Unit.INSTANCE;
      } else {
        StringBuilder info = StringBuilderUtils.newBuilder().append("initStrategyProbeConfig preScheduleStream api result: logid=").append(this.resultRef.element.logId).append(" recommend level=");
        PreScheduleStream stream = this.preScheduleResult.stream;
        Logger.info("StreamQualityCenterImpl", StringBuilderUtils.build(info.append(stream != null ? (Object)Boxing.boxInt(stream.recommendStreamResolution) : null).append("  url=").append(this.preScheduleResult.stream != null ? this.preScheduleResult.stream.speedProbeUrl : null)));
        this.this$0.clearPendingState();
        PushStreamInfo.Quality currentQuality = StreamQualityCenter.getSelectedQuality();
        // When no quality is selected, the holder's manual level stays as it was.
        if (currentQuality != null) {
          // For example, sdkKey "uhd" gives level 5 and an unknown key gives -1; a null key throws
          // NullPointerException.
          int level = GameVideoQualityLevel.sdkKeyToGameLevel(currentQuality.sdkKey).level();
          this.this$0.getStreamQualityHolder().setManualLevelWithSource(level, ProbeSource.USER_SELECT);
        }

        TraceLogger.end("GameStreamQualityCenterImpl@d868.initStrategyConfigWithoutProbe$1$1");
        return Unit.INSTANCE;
      }
    }
  }
}
