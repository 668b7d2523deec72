/*
 * Derives a photo preload key from photo search request data. The image TOS URI, detection and
 * detection index come from the nested image model. Cursor, entry and source fields are copied
 * directly. The image identifier is chosen by a lazily read setting.
 */
package app.ui;

public final class PhotoSearchRequestFactory {

    public static PhotoPreloadKey create(PhotoSearchData data, Integer searchIntentions) {
        PhotoSearchImageModel photoSearchImageModel;
        // Each of the three image fields is null when the data has no photo search image model;
        // data itself must be non-null.
        String tosUri = (photoSearchImageModel = data.getPhotoSearch()) != null ? photoSearchImageModel.getImageTosUri() : null;
        PhotoSearchImageModel photoSearchImageModel2;
        String detection = (photoSearchImageModel2 = data.getPhotoSearch()) != null ? photoSearchImageModel2.getDetection() : null;
        PhotoSearchImageModel photoSearchImageModel3;
        String detectionIdx = (photoSearchImageModel3 = data.getPhotoSearch()) != null ? photoSearchImageModel3.getDetectionIdx() : null;
        Long cursor = data.getCursor();
        String enterFrom = data.getEnterFrom();
        String source = data.getSource();
        String searchSource = data.getSearchSource();
        int userInteractionTypeFirstRequest;
        // An explicit search intention overrides the default first-request interaction type; for
        // example, passing 2 stores 2, while null stores the first-request value.
        if (searchIntentions != null) {
            userInteractionTypeFirstRequest = searchIntentions;
        } else {
            userInteractionTypeFirstRequest = UserInteractionType.USER_INTERACTION_TYPE_FIRST_REQUEST.getValue();
        }
        // When the setting is true the image key is used; otherwise the image byte hash is used.
        boolean useImageKey = (Boolean) ImageKeySettingHolder.lazyValue.getValue();
        String imageKey = useImageKey ? data.getImageKey() : data.getImageByteHash();

        Integer rootEnterFromType = data.getRootEnterFromType();
        return new PhotoPreloadKey(tosUri, detection, detectionIdx, cursor, enterFrom, source, searchSource, userInteractionTypeFirstRequest, imageKey, rootEnterFromType);
    }
}
