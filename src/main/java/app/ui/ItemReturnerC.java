package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Always hands back the same item it was built with.
 */
public final class ItemReturnerC extends Lambda implements Function0<AssemType> {
    public final AssemType item;
    public ItemReturnerC(AssemType item) {
        super(0);
        this.item = item;
    }
    @Override
    public AssemType invoke() {
        return item;
    }
}
