/*
 * Provides an EventListener12 whose answers are constants that ignore every argument: the DEFAULT
 * strategy, VIDEO media type, true for each boolean switch and null for each HashMap getter. The
 * map getters return null, not an empty map, so code that reads them must null-check before
 * iterating or adding entries.
 */
package app.ui;

import org.json.JSONObject;

// 默认配置：所有开关均返回 true，附加参数均返回 null。
public final class DefaultPlayerConfig implements EventListener12 {

    @Override
    public PlayStrategy getStrategy() {
        // Only shared enum constants are returned and no fields are kept, so one instance can
        // serve any number of callers.
        return PlayStrategy.DEFAULT;
    }

    @Override
    public boolean shouldPreload() {
        return true;
    }

    @Override
    public boolean shouldAutoPlay() {
        return true;
    }

    @Override
    public boolean shouldReuseSurface() {
        return true;
    }

    @Override
    public boolean isLowBitrateEnabled() {
        return true;
    }

    @Override
    public boolean shouldCache() {
        return true;
    }

    @Override
    public MediaType3 getDefaultMediaType() {
        return MediaType3.VIDEO;
    }

    @Override
    public boolean isRenderEnabled() {
        return true;
    }

    @Override
    public boolean isLoopEnabled() {
        return true;
    }

    @Override
    public boolean isPreRenderEnabled() {
        return true;
    }

    @Override
    public boolean isSeekEnabled() {
        return true;
    }

    @Override
    public boolean isHardwareDecodeEnabled() {
        return true;
    }

    @Override
    public java.util.HashMap getBitrateParams(String bizEnterFrom, JSONObject extra) {
        return null;
    }

    @Override
    public java.util.HashMap getDataSourceParams(String bizEnterFrom, boolean fromPreload) {
        return null;
    }

    @Override
    public java.util.HashMap getLogParams(String bizEnterFrom) {
        return null;
    }

    @Override
    public java.util.HashMap getCustomHeaders(String url) {
        return null;
    }

    @Override
    public java.util.HashMap getCustomParams(String url) {
        return null;
    }

    @Override
    public java.util.HashMap getExtraParams(String bizEnterFrom, boolean fromPreload) {
        return null;
    }
}
