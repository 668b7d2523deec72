/*
 * Callback run when one prefetch key finishes within a session. Under the session's lock it
 * records the key as completed and copies the pending entries not yet consumed. It then passes
 * each copied entry whose dependencies are all completed to runEntry. Holding the lock for the
 * whole pass keeps two flushes on the same session from interleaving their reads of completedKeys
 * and pendingApis.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PipoPrefetchFlushTask extends LambdaBase implements Function0 {
   public final PipoPrefetchSessionBase session;
   public final String prefetchKey;

   // Marks the key as done and runs every pending API whose dependencies are all done.
   @Override
   public final Object invoke() {
      PipoPrefetchSessionBase base = this.session;
      String key = this.prefetchKey;
      synchronized (base) {
         base.completedKeys.add(key);
         Map<String, PipoPrefetchApiEntry> entries = base.pendingApis;
         // With no pending map, the flush only records the key.
         if (entries != null) {
            // The second loop walks this copy, not pendingApis itself.
            LinkedHashMap pending = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)entries).entrySet()) {
               if (!((PipoPrefetchApiEntry)entry.getValue()).consumed) {
                  pending.put(entry.getKey(), entry.getValue());
               }
            }

            nextEntry:
            for (Map.Entry entry : (Set<Map.Entry>)pending.entrySet()) {
               String apiName = (String)entry.getKey();
               PipoPrefetchApiEntry apiEntry = (PipoPrefetchApiEntry)entry.getValue();
               List<String> dependencies = apiEntry.dependencies;
               Set<String> completed = base.completedKeys;
               // An empty dependency list passes at once. With completed {a}, an entry needing [a,
               // b] is skipped and waits for a later flush that adds b.
               for (String dependency : dependencies) {
                  if (!completed.contains(dependency)) {
                     continue nextEntry;
                  }
               }
               base.runEntry(apiName, apiEntry);
            }
         }
      }
      return Unit.INSTANCE;
   }

   public PipoPrefetchFlushTask(PipoPrefetchSessionBase session, String prefetchKey) {
      super(0);
      this.session = session;
      this.prefetchKey = prefetchKey;
   }
}
