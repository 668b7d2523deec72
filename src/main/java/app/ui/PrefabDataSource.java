package app.ui;

/**
 * The shown implementation returns null when no backing service is present.
 */
public interface PrefabDataSource {
    Object fetchPanelPage(int i, String str, String str2, _03KS continuation);

    void reset();

    Object fetchAssets(_03KS continuation);
}
