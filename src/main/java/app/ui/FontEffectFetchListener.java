/*
 * Handles a font effect list response by storing each returned effect in the shared TTS effect
 * cache. Each key is "textfont-" followed by the effect's resource id, for example "textfont-abc"
 * for resource id "abc".
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

/**
 * 字体效果拉取监听器
 */
public final class FontEffectFetchListener implements IFetchEffectListByIdsListener {

	@Override
	public void onSuccess(Object obj) {
		EffectListResponse response = (EffectListResponse) obj;
		if (response != null) {
			List<Effect> effects = response.getData();
			if (effects != null) {
				for (Effect effect : effects) {
					String effectId = effect.getEffectId();
					// Effects with a null or empty effect id are skipped, and so are effects with
					// a null resource id.
					if (effectId != null && effectId.length() != 0) {
						TtsEffectCache ttsEffectCache = TtsEffectCache.INSTANCE;
						String resourceId = effect.getResourceId();
						// Locks the cache instance so this write is serialized with other code
						// that synchronizes on it.
						synchronized (ttsEffectCache) {
							if (resourceId != null) {
								TtsEffectCache.effectCache.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("textfont-").append(resourceId)), effect);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Failures are ignored and the cache is left unchanged.
	 */
	@Override
	public void onFail(ExceptionResult exceptionResult) {
	}
}
