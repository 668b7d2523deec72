/*
 * Builds items. createPhotoInfo makes a PHOTO_INFO item with the url as its value, a null
 * callback, and the title and subtitle set. createPhoto makes a PHOTO item with the url, the given
 * callback and the title.
 */
package app.ui;

public final class PhotoInfoFactory {

    public static final int DEFAULT_TYPE = 0;

    public static PhotoInfoEntity createPhotoInfo(String title, String subtitle, String url) {
        PhotoInfoEntity entity = new PhotoInfoEntity(PhotoType.PHOTO_INFO, url, null);
        entity.title = title;
        entity.subtitle = subtitle;
        return entity;
    }

    public static PhotoEntity createPhoto(String title, String url, VideoCallback callback) {
        PhotoEntity entity = new PhotoEntity(PhotoType.PHOTO, url, callback);
        entity.title = title;
        return entity;
    }
}
