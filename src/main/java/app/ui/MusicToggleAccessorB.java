/*
 * Property reference reading the enableMusic UIEvent from a LayoutState3. Any other state type
 * fails in get with ClassCastException.
 */
package app.ui;

public final class MusicToggleAccessorB extends _18oh {
    public static final MusicToggleAccessorB INSTANCE = new MusicToggleAccessorB();

    @Override
    public final Object get(Object obj) {
        return ((LayoutState3) obj).enableMusic;
    }

    public MusicToggleAccessorB() {
        super(LayoutState3.class, "enableMusic", "getEnableMusic()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
