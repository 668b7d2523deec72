/*
 * Shared runnable that adds trigger events from config to the registry's listen set. It adds the
 * union of the cold-boot trigger events and the business trigger events, plus the content score
 * trigger event. It only adds names, never removes them. It runs inside a trace section, and
 * ignorable throwables are swallowed.
 */
package app.ui;

import java.util.Set;

public final class ListenEventsUpdateTask implements Runnable {
  public static final ListenEventsUpdateTask INSTANCE = new ListenEventsUpdateTask();

  @Override
  public final void run() {
    TraceSections.beginSection("AppLogFeatureProducerHandler@144b.updateListenAppLogEvents$1");
    try {
      Set set = AppLogEventRegistry.listenEvents;
      Set union = EffectListOps.union(ColdBootInit.getConfig().getTriggerEvents(), ColdBootInit.getConfig().getTriggerEventsForBusiness());
      set.addAll(EffectListOps.plus(ContentScoreConfigHolder.getConfig().getTriggerEvent(), union));
    } catch (Throwable th) {
      if (!ThrowableFilter.isIgnorable(th)) {
        throw th;
      }
    }
    TraceSections.endSection("AppLogFeatureProducerHandler@144b.updateListenAppLogEvents$1");
  }
}
