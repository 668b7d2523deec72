/*
 * Gson type token for a map from Source to QuotaCache values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache;

import java.util.Map;

public final class QuotaCacheMapType extends TypeToken<Map<Source, ? extends QuotaCache>> {
}
