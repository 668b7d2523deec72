/*
 * Fetches an effect by id, either with one extra string or with a map of parameters, and reports
 * to the given listener.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;

import java.util.Map;

public interface EffectFetcher {
   void fetchEffect(String effectId, String extra, IFetchEffectListener listener);

   void fetchEffectWithParams(String effectId, Map<String, String> params, IFetchEffectListener listener);
}
