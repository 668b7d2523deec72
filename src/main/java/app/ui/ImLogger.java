/*
 * Writes IM log entries tagged by channel. buildTag puts the lazily built UR_<channel>| prefix
 * from TagPrefixProvider in front of each caller tag. Debug, info and error entries then go to
 * LogManager, while warnings and exceptions go to the shared IMALogApi. On that API path,
 * apiEnabled from ApiEnabledProvider is resolved once per logger. When it is true, the API is used
 * if present. When it is false, the entry is dropped if OfflineChecker reports debug, and
 * otherwise it is still sent if an API exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImLogger {
	public static final ModelCache modelCache = new ModelCache();
	public static final Map<LogChannel, ImLogger> loggerCache = new LinkedHashMap();
	public static final ConcurrentHashMap<LogChannel, ImLogger> loggerCacheConcurrent = new ConcurrentHashMap<>();
	public final LogChannel tag;
	/**
	 * Resolved on the first warning or exception, then cached for the lifetime of this logger.
	 */
	public final DeferredValue2 apiEnabled = LazyFactory2.lazy(new ApiEnabledProvider());
	/**
	 * Built once per logger: a channel whose value is IM gives UR_IM|, so buildTag("Conv") returns
	 * UR_IM|Conv.
	 */
	public final DeferredValue2 tagPrefix = LazyFactory2.lazy(new TagPrefixProvider(this));

	public ImLogger(LogChannel logChannel) {
		this.tag = logChannel;
	}

	public final void d2(String str, String str2) {
		buildTag(str);
		LogManager.getInstance().d();
	}

	public final void e(String str, String str2) {
		String buildTag = buildTag(str);
		LogManager.getInstance().e(buildTag, str2);
	}

	public final void e(String str, String str2, Throwable th) {
		String buildTag = buildTag(str);
		LogManager.getInstance().e(buildTag, str2, th);
	}

	public final void e(String str, Throwable th) {
		String buildTag = buildTag(str);
		LogManager.getInstance().e(buildTag, th);
	}

	/**
	 * The throwable only ever goes to the log API; this method has no LogManager fallback.
	 */
	public final void logException(Throwable th) {
		if (((Boolean) this.apiEnabled.getValue()).booleanValue()) {
			IMALogApi.Companion.getClass();
			IMALogApi api = ImLogApiHolder.getApi();
			if (api != null) {
				api.logException(th);
				return;
			}
			return;
		}
		// With the API flag off, the debug check drops the entry; otherwise the holder is asked
		// again and the entry is sent if an API exists.
		if (OfflineChecker.INSTANCE.isDebug()) {
			return;
		}
		IMALogApi.Companion.getClass();
		if (ImLogApiHolder.getApi() != null) {
			IMALogApi.Companion.getClass();
			IMALogApi api2 = ImLogApiHolder.getApi();
			if (api2 != null) {
				api2.logException(th);
			}
		}
	}

	public final String buildTag(String str) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append((String) this.tagPrefix.getValue());
		newBuilder.append(str);
		return StringBuilderUtils.build(newBuilder);
	}

	public final void i2(String str, String str2) {
		String buildTag = buildTag(str);
		LogManager.getInstance().i(buildTag, str2);
	}

	/**
	 * The tag is built before the routing decision, so it is computed even when the warning is
	 * dropped.
	 */
	public final void w(String str, String str2) {
		String buildTag = buildTag(str);
		if (((Boolean) this.apiEnabled.getValue()).booleanValue()) {
			IMALogApi.Companion.getClass();
			IMALogApi api = ImLogApiHolder.getApi();
			if (api != null) {
				api.log(5, buildTag, str2);
				return;
			}
			return;
		}
		if (OfflineChecker.INSTANCE.isDebug()) {
			return;
		}
		IMALogApi.Companion.getClass();
		if (ImLogApiHolder.getApi() != null) {
			IMALogApi.Companion.getClass();
			IMALogApi api2 = ImLogApiHolder.getApi();
			if (api2 != null) {
				api2.log(5, buildTag, str2);
			}
		}
	}
}
