/*
 * Property reference to ManageSeriesState's manageMode, whose getter returns a ManageMode. get
 * casts the receiver to ManageSeriesState and returns that field.
 */
package app.ui;

public final class ManageModePropertyRef extends PropertyReference {
    public static final ManageModePropertyRef INSTANCE = new ManageModePropertyRef();

    public ManageModePropertyRef() {
        super(ManageSeriesState.class, "manageMode", "getManageMode()Lcom/ss/android/ugc/aweme/series/manage/viewmodel/ManageMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).manageMode;
    }
}
