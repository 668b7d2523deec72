/*
 * Filter that hands a fetched payload to the engine: a File goes in by absolute path and a byte
 * array goes in as bytes. It returns true as soon as the engine accepts one. Channel, key and
 * timeout are fixed at construction, while extra info is rebuilt from the FetchContext for each
 * attempt.
 */
package app.ui;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 将请求得到的本地文件或字节数据预加载到引擎
 */
public final class PreloadTask9 implements PreloadFilter {
	public final PreloadEngine engine;
	public final ResourceGroup group;
	public final String key;
	public final Long timeout;

	public PreloadTask9(PreloadEngine engine, ResourceGroup group, String key, Long timeout) {
		this.engine = engine;
		this.group = group;
		this.key = key;
		this.timeout = timeout;
	}

	@Override
	public final boolean accept(FetchRequest4<?> request, FetchContext context,
	                      boolean isMemoryContains, boolean isContainsFile) {
		// 本地文件预加载
		Object payload = request.params.payload;
		// A File whose engine call returns false falls through to the byte check, which a File
		// payload does not pass, so the result is false.
		if (payload instanceof File) {
			File file = (File) payload;
			String filePath = file != null ? file.getAbsolutePath() : null;
			if (filePath != null) {
				String channel = group.channel;
				JSONObject extraInfo = new JSONObject();
				ForestExtraInfo.fill(context, extraInfo);
				if (engine.preloadLocalFileToEngine(channel, key, extraInfo, filePath, timeout)) {
					return true;
				}
			}
		}
		// 字节流预加载
		byte[] bytes = null;
		Object bytesPayload = request.params.payload;
		if (bytesPayload instanceof byte[]) {
			bytes = (byte[]) bytesPayload;
		}
		if (bytes != null) {
			String channel = group.channel;
			ResourceType5 scene = context.contextMap.scene;
			Map<String, Object> params = context.contextMap.params;
			JSONObject extraInfo = new JSONObject();
			ForestExtraInfo.fill(context, extraInfo);
			Long maxSize = context.maxSize;
			// A non-positive maxSize is replaced by defaultSize: a maxSize of 0 sends defaultSize,
			// while 2048 sends 2048.
			if (engine.preloadBytesToEngine(channel, key, scene, params, extraInfo,
					maxSize.longValue() <= 0L ? context.defaultSize : maxSize,
					bytes, timeout)) {
				return true;
			}
		}
		return false;
	}
}
