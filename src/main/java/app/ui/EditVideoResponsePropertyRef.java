/*
 * Property reference to ManageSeriesState's editVideoResponse Async value, exposed through the
 * shared INSTANCE. get casts its receiver to ManageSeriesState and returns the field as is.
 */
package app.ui;

public final class EditVideoResponsePropertyRef extends PropertyReference {
    public static final EditVideoResponsePropertyRef INSTANCE = new EditVideoResponsePropertyRef();

    public EditVideoResponsePropertyRef() {
        super(ManageSeriesState.class, "editVideoResponse", "getEditVideoResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).editVideoResponse;
    }
}
