/*
 * Mutable state shared by the RedirectStep callbacks of one request's retry sequence. It holds the
 * NetUrlDelegate with the URL being tried, a list of per-attempt results, a one-shot redirect
 * authority, a saved path, and two stage counters. getUrlBundle gives the delegate's current
 * bundle, or the request's original one. tryHandleAreaInfo rewrites the area segment of the
 * delegate's path and its authority, using the redirect rule chosen for the current config key.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;
import kotlin.text.u;

public final class RedirectContext {

	public static final int DEFAULT_LEVEL = 0;


	public final NetUrlDelegate urlDelegate;


	public final GeckoRequest request;  // 请求信息


	public final List<RedirectResult2> results;  // 存储重定向结果


	/**
	 * When set, RedirectStep's next failure switches to this authority instead of the area or
	 * fallback-host handling.
	 */
	public String redirectAuthority;

	/**
	 * RedirectStep restores this path at area stage 1, and clears it after fallback area handling
	 * or when it falls back to hosts. tryHandleAreaInfo's fallback pass needs it to be non-null.
	 */
	public String pendingPath;

	public CachePool<CacheEntry25> cachePool;

	/**
	 * Starts as the request's cdnShuffle flag. When it is false, RedirectStep retries only through
	 * redirectAuthority.
	 */
	public boolean canRedirect;  // 是否允许继续重定向


	/**
	 * Both counters start at 0. RedirectStep moves each one from 1 to 2.
	 */
	public int handleStage;
	public int areaStage;

	// 构造函数
	public RedirectContext(GeckoRequest paramGeckoRequest, NetUrlDelegate paramUrlDelegate) {
		this.request = paramGeckoRequest;
		this.urlDelegate = paramUrlDelegate;
		this.results = new ArrayList<>();  // 初始化重定向结果列表

		this.canRedirect = paramGeckoRequest.cdnShuffle;

	}

	// 获取当前URL信息
	public final CacheKey13 getUrlBundle() {
		NetUrlDelegate paramUrlDelegate = urlDelegate;
		if (paramUrlDelegate != null) {
			CacheKey13 bundle = paramUrlDelegate.buildUrlBundle();
			// A null bundle from the delegate falls back to the request's original bundle.
			if (bundle != null) return bundle;
		}
		return request.urlBundle;
	}

	public final boolean tryHandleAreaInfo(NetUrlDelegate delegate, boolean isFallback) {
        if (!this.request.geckoUrlRedirect) return false;
        // The fallback pass needs a saved pendingPath; the primary pass does not.
        if (isFallback && this.pendingPath == null) return false;

        RedirectConfig config = ContainerForestConfig.redirectConfig;
        if (config == null || !config.enabled) return false;

        Map<String, RedirectRule> ruleMap = config.rules;

        String currentKey = ContainerForestConfig.currentKey;
        // The rule is looked up by the current key, then by "default". For example, key "x" with
        // no entry of its own uses the "default" rule.
        RedirectRule rule = ruleMap.get(currentKey != null ? currentKey : "default");
        if (rule == null) rule = ruleMap.get("default");
        if (rule == null) return false;

        try {
            // 取路径中 /obj/ 之后的第一段作为区域
            String oldPath = delegate.currentPath;
            String pContent = a0.LJJLIIIJLJLI(oldPath, "/obj/", "");
            String region = a0.LJJLIL(pContent, "/", "");

            if (a0.LJJJ(region) || region == null) return false;

            String nextRegion = null;
            String nextAuthority = null;

            if (!isFallback) {
                // A primary redirect applies only to regions listed in allowedAreas; the fallback
                // pass skips this check.
                if (!config.allowedAreas.contains(region)) return false;
                AreaTarget pTarget = rule.primaryTarget;
                nextRegion = pTarget.area;
                nextAuthority = pTarget.fallback;
            } else {
                AreaTarget fTarget = rule.fallbackTarget;
                if (fTarget == null) return false;
                nextRegion = fTarget.area;
                nextAuthority = fTarget.fallback;
            }

            // 替换路径中的区域
            if (nextRegion != null) {
                // The replacement runs on currentPath, the same value the region was taken from.
                String newPath = u.LJJI(delegate.currentPath, region, nextRegion, false);
                delegate.setPath(newPath);
            }

            // 更新 Authority
            if (nextAuthority != null) {
                delegate.setAuthority(nextAuthority);
            }

            // True when at least one part of the URL was changed, which leaves the delegate dirty.
            return nextRegion != null || nextAuthority != null;
            
        } catch (Throwable e) {
            // Errors are logged with the rebuilt URL and reported as false. Any path or authority
            // edit made before the error stays on the delegate.
            CacheLog.INSTANCE.logError("NetUrlDelegate", "tryHandleAreaInfo", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed to handle url ").append(delegate.buildUrlBundle().url)));
            return false;
        }
    }

}
