/*
 * Shared property reference for the cards field of LoadingStateHolder2. get reads that field
 * directly and throws ClassCastException for a receiver of any other type.
 */
package app.ui;

public final class CardsPropertyRef extends PropertyReference1Impl {
    public static final CardsPropertyRef INSTANCE = new CardsPropertyRef();

    public CardsPropertyRef() {
        super(LoadingStateHolder2.class, "cards", "getCards()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override // app.ui.PropertyReference1Impl
    public final Object get(Object obj) {
        return ((LoadingStateHolder2) obj).cards;
    }
}
