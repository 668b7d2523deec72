/*
 * Collects the fields of the collection_add_videos log event and writes them as key/value pairs
 * when built. The defaults cover one video, an empty group id list and off visibility.
 */
package app.ui;

public final class CollectionAddVideosEvent extends BaseLogBuilder<CollectionAddVideosEvent> {
    public String collectionId;
    public String collectionName;
    public String collectionType;
    public String enterMethod;
    public String systemCollectionType;
    public String groupIdList = "";
    public int videoCount = 1;
    public String publicStatus = "off";
    public String previousPage;
    public String favouriteEnterMethod;

    public CollectionAddVideosEvent() {
        super("collection_add_videos");
    }

    @Override
    public final void onBuild() {
        String str = enterFrom;
        if (str != null) {
            putStringValue("enter_from", str);
        }
        putStringValue("public_status", publicStatus);
        putStringValue("collection_type", collectionType);
        putStringValue("enter_method", enterMethod);
        putStringValue("collection_id", collectionId);
        putStringValue("collection_name", collectionName);
        String sysType = systemCollectionType;
        // A missing system type is logged as "0".
        if (sysType == null) sysType = "0";
        putStringValue("system_collection_type", sysType);
        putStringValue("group_id_list", groupIdList);
        putIntValue(videoCount, "video_cnt");
        putStringValue("previous_page", previousPage);
        putStringValue("favourite_enter_method", favouriteEnterMethod);
    }

    /**
     * Maps a nullable visibility code to on or off: 3 gives "on", while null or any other value,
     * such as 1, gives "off". The null check comes first, which avoids an unboxing
     * NullPointerException.
     */
    public final void setPublicStatus(Integer type) {
        publicStatus = (type != null && type == 3) ? "on" : "off";
    }
}
