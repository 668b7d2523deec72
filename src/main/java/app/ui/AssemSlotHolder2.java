/*
 * Holds a slot item's type, token and key, set once at construction, and returns each unchanged
 * from its three getters.
 */
package app.ui;

import com.bytedance.assem.arch.view.UISlotAssem;

public final class AssemSlotHolder2 implements SlotItem<SlotToken> {
    public final AssemType<? extends UISlotAssem> type;
    public final SlotToken token;
    public final AssemSlotKey key;

    public AssemSlotHolder2(KClassRef2 kClassRef, SlotToken token, DefaultAssemSlotKey key) {
        // The cast to raw AssemType is checked at runtime, but the step to the UISlotAssem-bounded
        // generic type is not.
        type = (AssemType<? extends UISlotAssem>) (AssemType) kClassRef;
        this.token = token;
        this.key = key;
    }

    @Override
    public final SlotToken getToken() {
        return token;
    }

    @Override
    public final AssemSlotKey getKey() {
        return key;
    }

    @Override
    public final AssemType<? extends UISlotAssem> getType() {
        return type;
    }
}
