/*
 * Singleton property reference exposing RevisitFilterState.categoryFilterData, typed like
 * areaFilterData as a PoiRevisitNavTabFilterItem.
 */
package app.ui;

public final class CategoryFilterDataAccessor extends PropertyReference {
    public static final CategoryFilterDataAccessor INSTANCE = new CategoryFilterDataAccessor();

    public CategoryFilterDataAccessor() {
        super(RevisitFilterState.class, "categoryFilterData", "getCategoryFilterData()Lcom/ss/android/ugc/aweme/poi/revisit/model/PoiRevisitNavTabFilterItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to RevisitFilterState and reads the field directly.
        return ((RevisitFilterState) obj).categoryFilterData;
    }
}
