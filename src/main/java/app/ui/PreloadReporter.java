/*
 * Subclasses override only the stages they need; reportEnd and reportResult receive the cache key,
 * not a PreloadKeyInfo.
 */
package app.ui;

// 预加载过程回调，默认不处理
public class PreloadReporter {
	public void reportStart(String module, PreloadKeyInfo info) {}

	public void reportStep(String module, String step, PreloadKeyInfo info) {}

	public void reportEnd(String module, String cacheKey,  PreloadResult result) {}

	public void reportResult(String module, String cacheKey, PreloadResult result) {}
}
