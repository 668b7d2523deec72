/*
 * Singleton property reference exposing RevisitFilterState.areaFilterData, which the getter
 * signature types as a PoiRevisitNavTabFilterItem.
 */
package app.ui;

public final class AreaFilterDataAccessor extends PropertyReference {
    public static final AreaFilterDataAccessor INSTANCE = new AreaFilterDataAccessor();
    
    public AreaFilterDataAccessor() {
        super(RevisitFilterState.class, "areaFilterData", "getAreaFilterData()Lcom/ss/android/ugc/aweme/poi/revisit/model/PoiRevisitNavTabFilterItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than calling the named getter.
        return ((RevisitFilterState) obj).areaFilterData;
    }
}
