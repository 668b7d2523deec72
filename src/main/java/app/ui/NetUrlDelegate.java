/*
 * Collects edits to a request URL (query parameters, authority and path) in a Uri.Builder created
 * on first use, and turns them into a new CacheKey13 when asked. Each setter marks the delegate
 * dirty and, if needed, creates the builder from the bundle's Uri. buildUrlBundle returns the
 * stored bundle unchanged while the delegate is clean. currentPath tracks the last path set, and
 * RedirectContext reads it.
 */
package app.ui;

import android.net.Uri;

public final class NetUrlDelegate {
	public Uri.Builder uriBuilder;
	public boolean dirty;
	public CacheKey13 urlBundle;

	public String currentPath; 

	public NetUrlDelegate(CacheKey13 cacheKey) {
		this.urlBundle = cacheKey;
		Uri localUri1 = cacheKey.getUri();
		if (localUri1 != null) {
			localUri1.getHost();
		}
		Uri localUri2 = this.urlBundle.getUri();
		String path;
		// Empty string when the bundle has no Uri or the Uri has no path.
		if (localUri2 == null || (path = localUri2.getPath()) == null) {
			path = "";
		}
		currentPath = path;
	}

	// 添加查询参数
	public final void addQueryParameter(String key, String value) {
		this.dirty = true;
		Uri.Builder builder = this.uriBuilder;
		if (builder == null) {
			Uri localUri = this.urlBundle.getUri();
			// With no Uri the builder stays null and the edit is dropped, but dirty is still set.
			builder = localUri != null ? localUri.buildUpon() : null;
		}
		this.uriBuilder = builder;
		if (builder != null) {
			builder.appendQueryParameter(key, value);
		}
	}

	// 构建并返回更新后的URLBundle
	public final CacheKey13 buildUrlBundle() {
		if (!this.dirty) {
			return this.urlBundle;
		}

		Uri.Builder builder = this.uriBuilder;
		if (builder != null) {
			Uri uri = builder.build();
			if (uri != null) {
				String str = uri.toString();
				// Replaces the stored bundle. dirty stays true, so later calls rebuild from the
				// same builder with every edit made so far.
				this.urlBundle = ResourceUris.withPath(str, uri, this.urlBundle);
				return this.urlBundle;
			}
		}

		// Reached only when the delegate is dirty but no builder could be made, meaning the bundle
		// has no Uri.
		LogUtils.logInfo(CacheLog.INSTANCE, "NetUrlDelegate", "getUrlBundle", "uriBuilder is null", null, null, 48);

		return this.urlBundle;
	}

	// 设置 URL 的域名
	public final void setAuthority(String authority) {
		this.dirty = true;
		Uri.Builder builder = this.uriBuilder;
		if (builder == null) {
			Uri localUri = this.urlBundle.getUri();
			builder = localUri != null ? localUri.buildUpon() : null;
		}
		this.uriBuilder = builder;
		if (builder != null) {
			builder.authority(authority);
		}
	}

	// 设置 URL 的路径
	public final void setPath(String path) {
		this.dirty = true;
		// currentPath changes even when no builder exists and the path edit itself is dropped.
		this.currentPath = path;

		Uri.Builder builder = this.uriBuilder;
		if (builder == null) {
			Uri localUri = this.urlBundle.getUri();
			builder = localUri != null ? localUri.buildUpon() : null;
		}
		this.uriBuilder = builder;
		if (builder != null) {
			builder.path(path);
		}
	}
}
