/*
 * Property reference reading the enableRecord UIEvent from a LayoutState3. Other state types make
 * get throw ClassCastException.
 */
package app.ui;

public final class RecordToggleAccessorB extends _18oh {
    public static final RecordToggleAccessorB INSTANCE = new RecordToggleAccessorB();

    @Override
    public final Object get(Object obj) {
        return ((LayoutState3) obj).enableRecord;
    }

    public RecordToggleAccessorB() {
        super(LayoutState3.class, "enableRecord", "getEnableRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
