/*
 * Observer that, on any change, clears all preloaded frame caches through ListLayoutHelper, and
 * also the opt helper's auth cache when SettingsHolderR is on.
 */
package app.ui;

/**
 * 数据变化时清空预加载帧缓存，开关开启时同时重置授权缓存
 */
public final class AuthKeyChangeObserver<T> implements LiveDataObserver {
    public static final AuthKeyChangeObserver INSTANCE = new AuthKeyChangeObserver<>();

    @Override
    public final void onChanged(Object obj) {
        ListLayoutHelper.resetAllPreloadFrameCache();
        if (SettingsHolderR.isEnabled()) {
            AiMusicConfigOptHelper.resetAuthCache();
        }
    }
}
