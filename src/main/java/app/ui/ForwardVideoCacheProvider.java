/*
 * Returns null from copyCache2File without using the cache path, the video model or the
 * continuation, so no file is written.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.services.story.forward.ForwardVideoPlayerCacheProvider;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

/**
 * 转发视频缓存提供者的空实现
 */
public final class ForwardVideoCacheProvider implements ForwardVideoPlayerCacheProvider {
	@Override
	public final Object copyCache2File(String cachePath, SimVideoUrlModel videoModel, _03KS<? super String> continuation) {
		return null;
	}
}
