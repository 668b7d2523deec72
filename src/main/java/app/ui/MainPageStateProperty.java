/*
 * Property reference to OneStopViewState's mainPageState field; get casts the receiver to
 * OneStopViewState and returns the field, an Async per the declared signature.
 */
package app.ui;

public final class MainPageStateProperty extends PropertyRef {
    public static final MainPageStateProperty INSTANCE = new MainPageStateProperty();

    public MainPageStateProperty() {
        super(OneStopViewState.class, "mainPageState", "getMainPageState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OneStopViewState) receiver).mainPageState;
    }
}
