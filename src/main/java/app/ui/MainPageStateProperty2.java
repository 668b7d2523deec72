/*
 * Property reference for mainPageState on OneStopViewState; get returns that field from the
 * receiver, which must be a OneStopViewState or the cast fails.
 */
package app.ui;

public final class MainPageStateProperty2 extends PropertyRef {
    public static final MainPageStateProperty2 INSTANCE = new MainPageStateProperty2();

    public MainPageStateProperty2() {
        super(OneStopViewState.class, "mainPageState", "getMainPageState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OneStopViewState) receiver).mainPageState;
    }
}
