/*
 * Base BannerParamsProvider whose three getters return empty maps; subclasses override only the
 * ones they fill.
 */
package app.ui;

import java.util.Map;

/**
 * 参数提供者基类，统一返回空实现。
 */
public class BaseParamsProvider implements BannerParamsProvider {
    /**
     * Set once in the constructor; the subclasses read aweme, bannerCommonStruct and tag from it.
     */
    public final BannerViewModel context;

    public BaseParamsProvider(BannerViewModel context) {
        this.context = context;
    }

    @Override
    public Map<String, String> getEventParams() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, String> getShowEventParams() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, String> getExtraEventParams() {
        return MapUtilsKt.emptyMap();
    }
}
