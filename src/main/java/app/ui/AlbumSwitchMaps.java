/*
 * Builds two lookup tables that turn an enum constant's ordinal into a fixed case number starting
 * at 1, so branching depends on those numbers rather than on declaration order. Slots that are
 * never assigned stay 0. Each assignment has its own NoSuchFieldError catch, so a constant missing
 * at run time leaves its slot 0 instead of stopping class initialization.
 */
package app.ui;

public final class AlbumSwitchMaps {
    public static final int[] $SwitchMap$app$ui$AlbumPermissionType;
    public static final int[] $SwitchMap$app$ui$TakePhotoPermissionType;

    static {
        // The table is sized to values().length so every ordinal has a slot; ALBUM_NO_PERMISSION
        // at ordinal k gets permissionMap[k] = 3.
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
        try {
            permissionMap[AlbumPermissionType.NOT_NEED_ALBUM_PERMISSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AlbumPermissionType = permissionMap;
        // The same scheme for TakePhotoPermissionType, with case numbers 1 to 3.
        int[] takePhotoMap = new int[TakePhotoPermissionType.values().length];
        try {
            takePhotoMap[TakePhotoPermissionType.TAKE_PHOTO_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            takePhotoMap[TakePhotoPermissionType.NO_TAKE_PHOTO_PERMISSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            takePhotoMap[TakePhotoPermissionType.NOT_NEED_TAKE_PHOTO_PERMISSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TakePhotoPermissionType = takePhotoMap;
    }
}
