/*
 * Property reference that reads enableSave from a ManageTopicsContentState; get casts its argument
 * to that state type.
 */
package app.ui;

public final class EnableSaveProperty2 extends StatePropertyReference {
    public static final EnableSaveProperty2 INSTANCE = new EnableSaveProperty2();

    @Override
    public final Object get(Object obj) {
        return ((ManageTopicsContentState) obj).enableSave;
    }

    public EnableSaveProperty2() {
        super(ManageTopicsContentState.class, "enableSave", "getEnableSave()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
