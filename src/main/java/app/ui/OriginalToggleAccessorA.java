/*
 * Property reference reading the enableOriginal UIEvent from a MusicViewStateA. Passing any other
 * state type to get throws ClassCastException.
 */
package app.ui;

public final class OriginalToggleAccessorA extends _18oh {
    public static final OriginalToggleAccessorA INSTANCE = new OriginalToggleAccessorA();

    @Override
    public final Object get(Object obj) {
        return ((MusicViewStateA) obj).enableOriginal;
    }

    public OriginalToggleAccessorA() {
        super(MusicViewStateA.class, "enableOriginal", "getEnableOriginal()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
