/*
 * Experiment flag source that AbTestGetterImpl reads through AbTestHolder.flags;
 * enableStickerExportForMet and autoRender return nothing, so they are only called.
 */
package app.ui;

public interface AbTestFlags3 {
    boolean isMakeupMultiInstantiationEnabled();

    void enableStickerExportForMet();

    boolean isDisableFeatureExportOverwrite();

    void autoRender();

    int vfsOptimizationType();

    int getAssetLoadOptimizationType();

    boolean isSupportDynamicAsset();
}
