package com.bytedance.android.livesdkapi.host;

/**
 * The game live service: the game features that the room's game modules share by key (tags,
 * interaction states, device readings), and the client strategies that it runs by scene key.
 */
public interface ILiveGameService {
    Object getFeature(String key);

    /** The device reading under key ("cpu_speed", "mem_usage"), as a feature. */
    Object MK(String key);

    void putFeature(Object value, String key);

    void updateInteractionStatus(int status, String key);

    void initStrategy(String scene);

    boolean isStrategyReady(String scene);

    boolean hasStrategy(String scene);

    /** The strategy's verdict on a partnership value; non-zero allows it. */
    int evaluatePartnership(int value);

    boolean shouldUseCloudModel(String modelName);
}
