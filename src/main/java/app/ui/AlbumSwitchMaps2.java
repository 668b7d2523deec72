/*
 * Builds two ordinal-to-case tables, one for AlbumItemType and one for AlbumPermissionType.
 * Unassigned slots stay 0, and each assignment's NoSuchFieldError catch leaves a missing
 * constant's slot 0 without failing initialization.
 */
package app.ui;

public final class AlbumSwitchMaps2 {
    public static final int[] $SwitchMap$app$ui$AlbumItemType;
    public static final int[] $SwitchMap$app$ui$AlbumPermissionType;

    static {
        int[] itemMap = new int[AlbumItemType.values().length];
        try {
            itemMap[AlbumItemType.TAKE_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[AlbumItemType.PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AlbumItemType = itemMap;
        // Only three permission constants are assigned here; any other constant, such as
        // NOT_NEED_ALBUM_PERMISSION, keeps case 0 in this table.
        int[] permissionMap = new int[AlbumPermissionType.values().length];
        try {
            permissionMap[AlbumPermissionType.ALBUM_ALL_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            permissionMap[AlbumPermissionType.ALBUM_PARTIAL_PERMISSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            permissionMap[AlbumPermissionType.ALBUM_NO_PERMISSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AlbumPermissionType = permissionMap;
    }
}
