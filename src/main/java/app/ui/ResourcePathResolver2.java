package app.ui;

/**
 * Resolves local file paths for assets.
 */
public interface ResourcePathResolver2 {
    String resolvePath(GiftAssetData data);

    /**
     * AssetsManager measures free space here for assets not in DownloadingAssetIds.
     */
    String getRootPath();
}
