/*
 * Property reference to SeriesDraftState's manageCollectionResponse Async value. The single
 * INSTANCE carries the owner class, name and getter signature, and get returns the field of the
 * cast receiver.
 */
package app.ui;

public final class ManageCollectionResponsePropertyRef extends PropertyReference {
    public static final ManageCollectionResponsePropertyRef INSTANCE = new ManageCollectionResponsePropertyRef();
    
    public ManageCollectionResponsePropertyRef() {
        super(SeriesDraftState.class, "manageCollectionResponse", "getManageCollectionResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).manageCollectionResponse;
    }
}
