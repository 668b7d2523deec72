/*
 * Pairs a prefetch API with the names of the keys it depends on. The volatile consumed flag lets
 * other threads see when an entry has been run, and flush passes skip entries once it is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchApi;

import java.util.List;

public final class PipoPrefetchApiEntry {
   public final PipoPrefetchApi api;
   public final List<String> dependencies;
   public volatile boolean consumed;

   public PipoPrefetchApiEntry(PipoPrefetchApi api, List<String> dependencies) {
      this.api = api;
      this.dependencies = dependencies;
   }
}
