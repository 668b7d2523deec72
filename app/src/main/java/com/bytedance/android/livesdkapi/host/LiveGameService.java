package com.bytedance.android.livesdkapi.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's game live service (found through META-INF/services): features are held by key. The
 * client strategies come from the game strategy engine, which does not run here, so no scene's
 * strategy becomes ready and none restricts; no model is moved to the cloud.
 */
public class LiveGameService implements ILiveGameService {
    private final Map<String, Object> features = new ConcurrentHashMap<>();

    @Override
    public Object getFeature(String key) {
        return key == null ? null : features.get(key);
    }

    @Override
    public Object MK(String key) {
        return getFeature(key);
    }

    @Override
    public void putFeature(Object value, String key) {
        if (key == null) {
            return;
        }
        if (value == null) {
            features.remove(key);
        } else {
            features.put(key, value);
        }
    }

    @Override
    public void updateInteractionStatus(int status, String key) {
        putFeature(status, key);
    }

    @Override
    public void initStrategy(String scene) {
    }

    @Override
    public boolean isStrategyReady(String scene) {
        return false;
    }

    @Override
    public boolean hasStrategy(String scene) {
        return false;
    }

    @Override
    public int evaluatePartnership(int value) {
        return 1;
    }

    @Override
    public boolean shouldUseCloudModel(String modelName) {
        return false;
    }
}
