/*
 * Two storage locations, DISK or ASSET, with DISK at ordinal zero.
 */
package app.ui;

public enum StorageType {
    DISK, ASSET;

    private StorageType() {}
}
