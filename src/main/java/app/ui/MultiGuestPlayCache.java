/*
 * Keeps play info per room in a small LRU cache and turns it into a feature code. updatePlayInfo
 * stores info for a non-blank room id, and getPlaySceneFeature reads it back by looking up play
 * scene 2 and then feature key 1001. Every step logs under the same tag.
 */
package app.ui;

import android.util.LruCache;

import java.util.Map;

import kotlin.text.StringsKt;

import webcast.data.MultiGuestPlayInfo;

public final class MultiGuestPlayCache {
	/**
	 * Holds at most five rooms, since LruCache counts each entry as one unless sizeOf is
	 * overridden; the least recently used room is evicted first.
	 */
	public static final LruCache<String, MultiGuestPlayInfo> playInfoCache;

	static {
		playInfoCache = new LruCache<String, MultiGuestPlayInfo>(5);
	}

	/**
	 * Returns null for an unknown room or any exception. Returns 0 when the scene, its config or
	 * its feature map is missing, or when the value is unrecognised. Otherwise returns 1 or 2.
	 */
	public static Integer getPlaySceneFeature(String roomId) {
		try {
			Object playInfo = playInfoCache.get(roomId);

			if (playInfo == null) {
				StringBuilder logBuilder = StringBuilderUtils.newBuilder();
				logBuilder.append("getMultiGuestPlaySceneConfigList return as roomId:");
				logBuilder.append(roomId);
				logBuilder.append(" not found value");
				Logger20.logInfo("GuestSettingDistributeFromServerManager", StringBuilderUtils.build(logBuilder));
				return null;
			}

			MultiGuestPlayInfo guestInfo = (MultiGuestPlayInfo) playInfo;
			Map config = guestInfo.playSceneToConfigMap;
			int playScene = 2;
			if (!(config.containsKey(2))) {
				StringBuilder logBuilder = StringBuilderUtils.newBuilder();
				logBuilder.append("getMultiGuestPlaySceneConfigList return as roomId:");
				logBuilder.append(roomId);
				logBuilder.append(" playScene");
				logBuilder.append(playScene);
				logBuilder.append(" not contains");
				Logger20.logInfo("GuestSettingDistributeFromServerManager", StringBuilderUtils.build(logBuilder));
				// A missing scene yields 0 rather than null, unlike an unknown room.
				return 0;
			}

			MultiGuestPlayInfo.MultiGuestPlayConfig playConfig = (MultiGuestPlayInfo.MultiGuestPlayConfig) config.get(playScene);
			if (playConfig == null) return 0;
			Map featureMap = playConfig.featureConfigMap;
			if (featureMap == null) return 0;
			Integer featureValue = (Integer) featureMap.get(1001);

			StringBuilder logBuilder = StringBuilderUtils.newBuilder();
			logBuilder.append("getMultiGuestPlaySceneConfigList return as roomId:");
			logBuilder.append(roomId);
			logBuilder.append(" playScene");
			logBuilder.append(playScene);
			logBuilder.append(" value:");
			logBuilder.append(featureValue);
			Logger20.logInfo("GuestSettingDistributeFromServerManager", StringBuilderUtils.build(logBuilder));

			// For example, a stored 10010002 fails the first test and returns 2, while a null or
			// any other value returns 0.
			if (featureValue != null && featureValue == 10010001) return 1;
			return (featureValue != null && featureValue == 10010002) ? 2 : 0;
		} catch (Exception ex) {
			StringBuilder logBuilder = StringBuilderUtils.newBuilder();
			logBuilder.append("getMultiGuestPlaySceneConfigList roomId:");
			logBuilder.append(roomId);
			logBuilder.append(" notContains");
			Logger20.logError("GuestSettingDistributeFromServerManager", StringBuilderUtils.build(logBuilder), ex);
			return null;
		}
	}

	public static void updatePlayInfo(String roomId, MultiGuestPlayInfo playInfo) {
		// Blank or null input is only logged; the cache is left unchanged.
		if (StringsKt.isBlank(roomId) || playInfo == null) {
			StringBuilder logBuilder = StringBuilderUtils.newBuilder();
			logBuilder.append("updateValueFromEnterRoom return as roomId:");
			logBuilder.append(roomId);
			logBuilder.append(" isBlank or multiGuestPlayInfo is null");
			Logger20.logInfo("GuestSettingDistributeFromServerManager", StringBuilderUtils.build(logBuilder));
		} else {
			StringBuilder logBuilder = StringBuilderUtils.newBuilder();
			logBuilder.append("updateValueFromEnterRoom update roomId:");
			logBuilder.append(roomId);
			String logMessage = StringBuilderUtils.build(logBuilder);
			Logger20.logInfo("GuestSettingDistributeFromServerManager", logMessage);
			// Putting an existing room id replaces its info and marks it most recently used.
			playInfoCache.put(roomId, playInfo);
		}
	}
}
