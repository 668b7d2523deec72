/*
 * Holds the fields of the create_new_collection log event and writes them as key/value pairs in
 * onBuild. The setters turn numeric inputs into the string forms that are logged.
 */
package app.ui;

public final class CreateNewCollectionEvent extends BaseLogBuilder<CreateNewCollectionEvent> {
    public String isBlank;
    public String publicStatus = "off";
    public String collectionType;
    public String enterType;
    public String collectionId;
    public int isNewTag;
    public String enterMethod;
    public String groupId;
    public String collectionName;
    public boolean isAiName;
    public String systemCollectionType;
    public String favouriteEnterMethod;

    public CreateNewCollectionEvent() {
        super("create_new_collection");
    }

    @Override
    public final void onBuild() {
        String str = enterFrom;
        if (str != null) {
            putStringValue("enter_from", str);
        }
        putStringValue("is_blank", isBlank);
        putStringValue("public_status", publicStatus);
        putStringValue("collection_type", collectionType);
        putStringValue("collection_id", collectionId);
        putIntValue(isNewTag, "is_new_tag");
        putStringValue("enter_type", enterType);
        putStringValue("enter_method", enterMethod);
        putStringValue("group_id", groupId);
        putStringValue("collection_name", collectionName);
        String sysType = systemCollectionType;
        // An unset system type is logged as "0".
        if (sysType == null) sysType = "0";
        putStringValue("system_collection_type", sysType);
        putStringValue("is_ai_name", BooleanFlagMapper.toFlagString(isAiName));
        String favMethod = favouriteEnterMethod;
        // Besides enter_from, favourite_enter_method is the only key omitted when its value is
        // null.
        if (favMethod != null) {
            putStringValue("favourite_enter_method", favMethod);
        }
    }

    public final void setCollectionType(Integer type) {
        collectionType = CollectionTypeMapper.toCollectionType(type);
    }

    public final void setIsBlank(Integer val) {
        // An Integer argument goes through String.valueOf(Object), so 1 becomes "1" and null
        // becomes "null".
        isBlank = String.valueOf(val);
    }

    public final void setPublicStatus(int type) {
        // Takes a primitive int, so unlike the add-videos setter it cannot receive null. A value
        // of 3 gives "on"; anything else gives "off".
        publicStatus = (type == 3) ? "on" : "off";
    }
}
