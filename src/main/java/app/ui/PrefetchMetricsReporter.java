/*
 * Deferred task that releases the named prefetch from a RequestGroup and reports its per-service
 * stats to a monitor. The release runs on every call, but reporting happens only while the weakly
 * held ServiceContainer is still reachable. For each service in the released map it sends three
 * metrics, accuracy, released rate and count, under keys prefixed by the service name.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefetchMetricsReporter extends LambdaBase implements Function0 {
  public final RequestGroup holder;
  public final String prefetchName;
  /**
   * Held weakly, so this pending task alone does not keep the container from being collected.
   */
  public final WeakReference<ServiceContainer> containerRef;

  public PrefetchMetricsReporter(
          RequestGroup holder,
          String prefetchName,
          WeakReference<ServiceContainer> container
  ) {
    super(0);
    this.holder = holder;
    this.prefetchName = prefetchName;
    this.containerRef = container;
  }

  @Override
  public final Object invoke() {
    ConcurrentHashMap instanceMap = TaskRegistry.instances;
    // The release runs before the container check, so the prefetch is freed even when nothing is
    // reported; the result is treated as a HashMap below.
    Map releasedStats = holder.release(prefetchName, false);
    ServiceContainer monitorContainer = containerRef.get();

    if (monitorContainer != null) {
      Iterator iterator = ((HashMap) releasedStats).entrySet()
        .iterator();

      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String serviceName = ((PrefetchService) entry.getKey()).serviceName;

        // Example: a service named feed produces the keys feed_prefetch_accuracy,
        // feed_prefetch_released_rate and feed_prefetch_count.
        String keyAccuracy = StringBuilderUtils.buildString(
          StringBuilderUtils.newBuilder().append(serviceName).append("_prefetch_accuracy"));
        Float ref = ((CounterRef) entry.getValue()).accuracy;

        monitorContainer.getMonitor()
          .report(keyAccuracy, ref);

        String keyReleasedRatio = StringBuilderUtils.buildString(
          StringBuilderUtils.newBuilder().append(serviceName).append("_prefetch_released_rate"));
        Float accessRatio = ((CounterRef) entry.getValue()).releasedRate;

        monitorContainer.getMonitor()
          .report(keyReleasedRatio, accessRatio);

        String keyCount = StringBuilderUtils.buildString(
          StringBuilderUtils.newBuilder().append(serviceName).append("_prefetch_count"));
        Integer mapCount = ((CounterRef) entry.getValue()).count;

        monitorContainer.getMonitor()
          .report(keyCount, mapCount);
      }
    }

    return Unit.INSTANCE;
  }
}
