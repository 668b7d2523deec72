/*
 * Property reference reading the enableMusic UIEvent from a MusicViewStateA. Any other state type
 * fails in get with ClassCastException.
 */
package app.ui;

public final class MusicToggleAccessorA extends _18oh {
    public static final MusicToggleAccessorA INSTANCE = new MusicToggleAccessorA();

    @Override
    public final Object get(Object obj) {
        return ((MusicViewStateA) obj).enableMusic;
    }

    public MusicToggleAccessorA() {
        super(MusicViewStateA.class, "enableMusic", "getEnableMusic()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
