/*
 * Property reference reading the clearEvent UIEvent field of EditEffectSearchSugStates, for
 * observers that select state parts by property.
 */
package app.ui;

// 清理事件
public final class ClearEventProperty2 extends PropertyReference {
    public static final ClearEventProperty2 INSTANCE = new ClearEventProperty2();

    public ClearEventProperty2() {
        super(EditEffectSearchSugStates.class, "clearEvent", "getClearEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    public Object get(Object obj) {
        return ((EditEffectSearchSugStates) obj).clearEvent;
    }
}
