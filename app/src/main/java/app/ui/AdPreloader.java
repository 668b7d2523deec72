/*
 * Serializable contract: preload ads from a list of string-keyed maps, then ask whether one map
 * has a preloaded ad.
 */
package app.ui;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 广告预加载接口
 */
public interface AdPreloader extends Serializable {
    void preload(List<? extends HashMap<String, Object>> list);
    boolean hasPreloadAd(HashMap<String, Object> hashMap);
}
