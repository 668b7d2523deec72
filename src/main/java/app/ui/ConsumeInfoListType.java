/*
 * Captures the generic type ArrayList of ConsumeInfo, so Gson can turn the cached JSON list into
 * typed elements.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

import java.util.ArrayList;

public final class ConsumeInfoListType extends TypeToken<ArrayList<LiveConsumeFeatureManager.ConsumeInfo>> {
}
