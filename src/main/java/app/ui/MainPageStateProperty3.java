/*
 * Reads mainPageState, an Async per its getter signature, from a OneStopViewState receiver; a
 * receiver of any other type makes get throw on the cast.
 */
package app.ui;

public final class MainPageStateProperty3 extends PropertyRef {
    public static final MainPageStateProperty3 INSTANCE = new MainPageStateProperty3();

    public MainPageStateProperty3() {
        super(OneStopViewState.class, "mainPageState", "getMainPageState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OneStopViewState) receiver).mainPageState;
    }
}
