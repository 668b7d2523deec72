package app.ui;

import java.util.List;

/**
 * Displays asset panel data or a fetch error.
 */
public interface AssetPanelView {
    /**
     * categoryResult carries whether more pages follow and the request id.
     */
    void showAssets(List<MixAsset> assets, MixEditingFetchCategoryResultExtra categoryResult);

    void showError(FetchErrorData error);
}
