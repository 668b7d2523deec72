/*
 * Session for one prefetch run, holding the page URI, coroutine scope, handler, source and config.
 * PipoPrefetchCoroutine creates it and calls runPrefetches. The pending and completed bookkeeping
 * lives in PipoPrefetchSessionBase.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchConfig;

public final class PipoPrefetchSession extends PipoPrefetchSessionBase {
   public final Uri uri;
   public final CoroutineContextHolder scope;
   public final PipoPrefetchHandler handler;
   public final String source;
   public final PipoPrefetchConfig config;

   public PipoPrefetchSession(Uri uri, CoroutineContextHolder scope, PipoPrefetchHandler handler, String source, PipoPrefetchConfig config) {
      super();
      this.uri = uri;
      this.scope = scope;
      this.handler = handler;
      this.source = source;
      this.config = config;
   }
}
