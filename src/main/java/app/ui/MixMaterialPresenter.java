/*
 * Contract for the presenter that owns the mix material list: adding, deleting, finding and
 * reordering items, selection and applied state, playback, and panel visibility.
 * ApplyMaterialAction uses isApplied to decide whether a downloaded asset gets applied. It uses
 * getCurrentMaterial to choose the capsule loading mode and markDownloading to show progress.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public interface MixMaterialPresenter extends ComponentMarker {
    void addMaterial(MixEditingMaterialItem item);

    void applyAt(int index, MixAsset material, boolean switchTab);

    void clearCache();

    void deleteMaterial(MixEditingMaterialItem item);

    /**
     * Looks up an item by material id and item hash code, and returns it paired with its index.
     */
    Pair<Integer, MixEditingMaterialItem> findPosition(String materialId, int itemHashCode);

    MixEditingMaterialItem getCurrentMaterial();

    MixEditingMaterialItem getFirstMaterial();

    MixEditingMaterialItem getMaterialAt(int index);

    int getSelectedIndex();

    boolean hasPendingApply();

    Integer indexOf(MixEditingMaterialItem item);

    boolean isApplied(String assetId);

    boolean isPlaying();

    List<MixEditingMaterialItem> listMaterials();

    /**
     * statusCode is passed through as given. ApplyMaterialAction passes 1.
     */
    void markDownloading(MixAsset material, int statusCode);

    void refresh();

    void release();

    void reload();

    void removeByAssetId(String assetId);

    void resetSelection();

    void selectByAssetId(String assetId);

    void selectIndex(int index);

    void setLoadingEnabled(boolean enabled);

    void setMaterialSelected(MixEditingMaterialItem item, boolean selected);

    void setMessage(int index, String message);

    void setPlaying(boolean playing);

    void setSearchEnabled(boolean enabled);

    void setVisible(boolean visible);

    void stopPlayback();

    void swapItems(int fromIndex, int toIndex);

    void updateAssetState(String name, boolean value);

    void updatePanelStatus(PanelStatusParams paramsMap);
}
