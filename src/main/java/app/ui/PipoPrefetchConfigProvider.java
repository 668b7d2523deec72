/*
 * Looks up the prefetch config for a URI, key and API URL and may throw JSONException; callers
 * treat a null result as a missing config.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchConfig;

import org.json.JSONException;

public interface PipoPrefetchConfigProvider {
   PipoPrefetchConfig getPrefetchConfig(Uri uri, String key, String apiUrl) throws JSONException;
}
