/*
 * Property reference that reads the bubble field of a CoinTabDataState, shared through a single
 * INSTANCE.
 */
package app.ui;

public final class BubbleProperty extends PropertyReferenceBase {

    public static final BubbleProperty INSTANCE = new BubbleProperty();

    public BubbleProperty() {
        super(CoinTabDataState.class, "bubble", "getBubble()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object $this$invokeGetter) {
        // The cast throws if the argument is not a CoinTabDataState.
        return ((CoinTabDataState) $this$invokeGetter).bubble;
    }
}
