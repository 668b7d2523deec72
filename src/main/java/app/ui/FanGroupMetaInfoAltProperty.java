/*
 * Shares a single property reference that reads fanGroupMetaInfo from a FanGroupListState, with
 * the same name and signature as FanGroupMetaInfoProperty.
 */
package app.ui;

public final class FanGroupMetaInfoAltProperty extends PropertyReference {
    public static final FanGroupMetaInfoAltProperty INSTANCE = new FanGroupMetaInfoAltProperty();

    @Override
    public final Object get(Object obj) {
        // Casts without checking, so a receiver of any other type throws ClassCastException.
        return ((FanGroupListState) obj).fanGroupMetaInfo;
    }

    public FanGroupMetaInfoAltProperty() {
        super(FanGroupListState.class, "fanGroupMetaInfo", "getFanGroupMetaInfo()Lcom/ss/android/ugc/aweme/fangroup/model/CreatorFanGroupMeta;", 0);
    }
}
