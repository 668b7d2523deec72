/*
 * Property reference reading the enableRecord UIEvent from a MusicViewStateA. Other state types
 * make get throw ClassCastException.
 */
package app.ui;

public final class RecordToggleAccessorA extends _18oh {
    public static final RecordToggleAccessorA INSTANCE = new RecordToggleAccessorA();

    @Override
    public final Object get(Object obj) {
        return ((MusicViewStateA) obj).enableRecord;
    }

    public RecordToggleAccessorA() {
        super(MusicViewStateA.class, "enableRecord", "getEnableRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
