/*
 * Routes auth-key operations to one of two helpers, chosen again on every call by SettingsHolderR:
 * AiMusicConfigOptHelper when it is enabled, AiMusicConfigHelper otherwise. Both helpers keep
 * their state in static fields that these methods read and write, such as cached keys, upload
 * paths, the weakly held callback and the running preload job.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.JobSupport;

public final class AuthConfigFacade {
    /**
     * 更新上传使用的 authKey 配置
     */
    public static void initAuthConfigAsyncWithCheck() {
        // With the opt helper active, its cached auth is cleared and nothing is launched from
        // here.
        if (SettingsHolderR.isEnabled()) {
            AiMusicConfigOptHelper.resetAuthCache();
        } else {
            // z means a refresh is needed. It turns false only when the auth-key cache is valid,
            // upload config and cache key exist, and both the upload file path and the cache dir
            // are non-empty.
            boolean z = true;
            if (AiMusicConfigHelper.checkAuthKeyCacheValid() && AiMusicConfigHelper.uploadConfig != null && AiMusicConfigHelper.cacheKey != null) {
                String str = AiMusicConfigHelper.uploadFilePath;
                if (str != null && str.length() != 0) {
                    String dir = AiMusicConfigHelper.cacheDir;
                    if (dir != null && dir.length() != 0) {
                        z = false;
                    }
                }
            }
            if (z) {
                // Throttle: with lastInitTime 10000, a call at 10500 gives 500 ≤ 1000 and is
                // skipped to the noop log, while a call at 11001 gives 1001 and proceeds.
                if ((System.currentTimeMillis() - AiMusicConfigHelper.lastInitTime > 1000L)) {
                    // The time is stamped before the flag checks, so a call that ends up fetching
                    // nothing still opens a new 1000 ms window.
                    AiMusicConfigHelper.lastInitTime = System.currentTimeMillis();
                    Logger6.info("AIMusicConfigHelper",
                            StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                                    .append("initAuthConfigASync isGetConfigOpt:").append(BoolSettingE.isFlagEnabled())
                                    .append(", longSide:").append(SettingsHolderO.getLevel())
                                    .append(" ,uploadResOpt:").append(SettingsHolderP.isEnabled())
                                    .append(" , musicInCapsule:").append(CapsuleMusicCounter.getCount())
                                    .append(",  cache_time:").append(CacheTimeHolder.getCacheTime())));
                    if (BoolSettingE.isFlagEnabled()) {
                        if (FeatureFlags25.isEnabled()) {
                            // When FeatureFlags25 is on, a logged-out user gets no fetch, and
                            // nothing is logged for it either.
                            if (!ServiceLocator13.get().getAccountService().isLogin()) {
                                return;
                            }
                        }
                        // The earlier preload job is cancelled before the new one replaces it, so
                        // preloadCallback only ever holds the newest job.
                        JobSupport job = AiMusicConfigHelper.preloadCallback;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // Runs FetchAuthConfigBlock in the helper's shared scope and keeps the
                        // returned job so the next call can cancel it.
                        AiMusicConfigHelper.preloadCallback = CoroutineLauncher4.launch(
                                AiMusicConfigHelper.scope,
                                null, null,
                                new FetchAuthConfigBlock(null),
                                3
                        );
                        return;
                    }
                    // With BoolSettingE off, the throttle window is still used up but nothing is
                    // fetched.
                    return;
                }
            }
            Logger6.info("AIMusicConfigHelper", "initAuthConfigASyncWithCheck noop------");
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * 获取用于图片上传的 authKey
     */
    public static String getAuthKey(PreUploadFrameTask frameTaskData) {
        // Returns a file path rather than a key: the task's filePath under the opt helper, or the
        // helper's uploadFilePath when SettingsHolderP is on, otherwise null.
        if (SettingsHolderR.isEnabled()) {
            if (frameTaskData != null) {
                return frameTaskData.filePath;
            }
            return null;
        } else {
            if (SettingsHolderP.isEnabled()) {
                return AiMusicConfigHelper.uploadFilePath;
            }
            return null;
        }
    }


    public static void resetAuthKey(Boolean isFail) {
        // Under the opt helper, uploader pairs are reset only while SettingHolderAo's flag is off;
        // with it on, this call does nothing. Otherwise only the cached authKey is cleared, and
        // isFail is just logged, with null printing as "null".
        if (SettingsHolderR.isEnabled()) {
            if (!(Boolean) SettingHolderAo.flagValue.getValue()) {
                AiMusicConfigOptHelper.resetUploaderPairs(isFail);
            }
        } else {
            AiMusicConfigHelper.authKey = null;
            Logger6.info("AIMusicConfigHelper",
                    StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("resetAuthKey isFail:").append(isFail)));
        }
    }

    public static void setCallback(UploadFrameCallback callback) {
        WeakReference weakRef;
        // The callback is held weakly so the helper does not keep it alive, and null clears it.
        // Only the active helper's field changes, so after SettingsHolderR flips, the other helper
        // does not hold this callback.
        if (SettingsHolderR.isEnabled()) {
            if (callback != null) {
                weakRef = new WeakReference<>(callback);
            } else {
                weakRef = null;
            }
            AiMusicConfigOptHelper.callbackRef = weakRef;
            return;
        }
        if (callback != null) {
            weakRef = new WeakReference<>(callback);
        } else {
            weakRef = null;
        }
        AiMusicConfigHelper.callbackRef = weakRef;
    }
}
