/*
 * Holds one prefetch bundle: its URI, key and config, plus a map from labels to prefetch options.
 * The map starts empty and keeps insertion order.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoPrefetchBundleConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PipoPrefetchBundle {
   public final Uri uri;
   public final String key;
   public final PipoPrefetchBundleConfig config;
   public final Map<LabeledValue, PipoPrefetchOptions> optionsByLabel;

   public PipoPrefetchBundle(Uri uri, String key, PipoPrefetchBundleConfig config) {
      this.uri = uri;
      this.key = key;
      this.config = config;
      this.optionsByLabel = (Map<LabeledValue, PipoPrefetchOptions>)(new LinkedHashMap());
   }

   // Not meant to be called; always fails.
   public PipoPrefetchBundle() {
      // throw null raises a NullPointerException.
      throw null;
   }
}
