/*
 * Shares a single property reference that reads fanGroupMetaInfo from a FanGroupListState.
 */
package app.ui;

public final class FanGroupMetaInfoProperty extends PropertyReference {
    public static final FanGroupMetaInfoProperty INSTANCE = new FanGroupMetaInfoProperty();

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly from the cast receiver; a receiver that is not a
        // FanGroupListState fails the cast.
        return ((FanGroupListState) receiver).fanGroupMetaInfo;
    }

    public FanGroupMetaInfoProperty() {
        super(FanGroupListState.class, "fanGroupMetaInfo", "getFanGroupMetaInfo()Lcom/ss/android/ugc/aweme/fangroup/model/CreatorFanGroupMeta;", 0);
    }
}
