/*
 * Logs a story_delay_publish event when a publish gate opens for one publish id, then drops that
 * id's bookkeeping. invoke builds a fresh copy of the captured id, task control and trigger
 * through create, and runs invokeSuspend on that copy. invokeSuspend combines the per-id start
 * time and creation id kept by PublishGateHelper with task and telemetry state.
 */
package app.ui;

import com.ss.android.ugc.aweme.wavepublish.gate.IPublishTelemetry;

import java.util.concurrent.ConcurrentHashMap;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.publish.service.TwoPhasePublishStarterImpl$startTwoPhase$2$onGateOpen$1", f = "TwoPhasePublishStarterImpl.kt", l = {}, m = "invokeSuspend")
public final class PublishGateOpenReporter extends _0mlP implements Function2 {
  public final String publishId;
  public final PublishTaskControl taskControl;
  public final String trigger;

  public PublishGateOpenReporter(String publishId, PublishTaskControl taskControl, String trigger, _03KS<? super PublishGateOpenReporter> continuation) {
    super(2, (_03KS) continuation);
    this.publishId = publishId;
    this.taskControl = taskControl;
    this.trigger = trigger;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object scope, Object continuation) {
    return ((PublishGateOpenReporter) (Object) create(scope, (_03KS) continuation)).invokeSuspend(Unit.LIZ);
  }

  @Override
  public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
    return (_03KS<Unit>) (_03KS) new PublishGateOpenReporter(this.publishId, this.taskControl, this.trigger, (_03KS) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceSection.begin("TwoPhasePublishStarterImpl@8f1.startTwoPhase$2$onGateOpen$1");
    _07td.LJFF();
    _0GeD.LIZIZ(obj);
    String publishId = this.publishId;
    PublishTaskControl taskControl = this.taskControl;
    String trigger = this.trigger;
    // This snapshot is taken before the event is built; publish_cancel records it.
    boolean isCanceled = taskControl.isCanceled();
    ConcurrentHashMap<String, Long> concurrentHashMap = PublishGateHelper.startTimes;
    Long l = concurrentHashMap.get(publishId);
    // A missing or non-positive start time yields -1; otherwise the result is the elapsed
    // milliseconds, so a start of 1000 and a current time of 1750 give 750.
    long currentTimeMillis = (l == null || l.longValue() <= 0) ? -1L : System.currentTimeMillis() - l.longValue();
    ConcurrentHashMap<String, String> concurrentHashMap2 = PublishGateHelper.creationIds;
    String str = concurrentHashMap2.get(publishId);
    // An unknown id reports an empty creation_id rather than leaving the key out.
    if (str == null) {
      str = "";
    }
    EventParams3 eventParams3 = new EventParams3();
    eventParams3.putSanitized("creation_id", str);
    eventParams3.putSanitized("publish_id", publishId);
    eventParams3.putSanitized("trigger", trigger);
    // putLong, putObject and putInt take the value before the key, the reverse of putSanitized.
    eventParams3.putLong(currentTimeMillis, "latency_ms");
    eventParams3.putSanitized("enter_method", taskControl.getEnterMethod());
    eventParams3.putSanitized("enter_from", taskControl.getEnterFrom());
    eventParams3.putSanitized("shoot_way", taskControl.getShootWay());
    eventParams3.putObject(isCanceled, "publish_cancel");
    IPublishTelemetry telemetry = PublishTelemetryProvider.get();
    // The provider is fetched again for each flag; a null provider reports 0.
    eventParams3.putInt(telemetry != null && telemetry.isPublishActivityDestroyed(publishId) ? 1 : 0, "publish_activity_destroyed");
    IPublishTelemetry telemetry2 = PublishTelemetryProvider.get();
    eventParams3.putInt(telemetry2 != null && telemetry2.isActivityDestroyed(publishId) ? 1 : 0, "activity_destroyed");
    IPublishTelemetry telemetry3 = PublishTelemetryProvider.get();
    eventParams3.putInt(telemetry3 != null && telemetry3.isFragmentDestroyed(publishId) ? 1 : 0, "fragment_destroyed");
    // JVM heap figures are taken at report time, and only while the config flag is set.
    if (GateConfig.INSTANCE.isReportMem) {
      Runtime runtime = Runtime.getRuntime();
      eventParams3.putLong(runtime.totalMemory(), "mem_total");
      eventParams3.putLong(runtime.freeMemory(), "mem_free");
    }
    EventLogger13.trackEventAll("story_delay_publish", eventParams3.params);
    // Entries are removed only after logging, so a later report for the same id gets latency -1
    // and an empty creation_id.
    concurrentHashMap.remove(publishId);
    concurrentHashMap2.remove(publishId);
    IPublishTelemetry telemetry4 = PublishTelemetryProvider.get();
    if (telemetry4 != null) {
      telemetry4.clear(publishId);
    }
    Unit unit = Unit.LIZ;
    TraceSection.end("TwoPhasePublishStarterImpl@8f1.startTwoPhase$2$onGateOpen$1");
    return unit;
  }
}
