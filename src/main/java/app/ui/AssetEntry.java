package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

/**
 * An asset entry with ids, a position, a flag and its data.
 *
 * @param <T> the type of the entry's data
 */
public final class AssetEntry<T> {
    public final String resourceId;
    public final String resourceName;
    public int position;
    public final String groupId;
    /**
     * Always false when constructed.
     */
    public boolean downloaded;
    public T data;

    public AssetEntry(String resourceId, String resourceName, int position, String groupId, AssetsLibData.AssetsItemData data) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.position = position;
        this.groupId = groupId;
        this.downloaded = false;
        // Unchecked cast of AssetsItemData to T. Any other T fails only where data is read.
        this.data = (T) data;
    }
}
