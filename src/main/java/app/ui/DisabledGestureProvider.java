/*
 * Provides one shared FlagState5 instance that is constructed with false.
 */
package app.ui;

public final class DisabledGestureProvider extends FlagState5 {
    public static final DisabledGestureProvider INSTANCE = new DisabledGestureProvider();

    /**
     * 构造函数
     */
    public DisabledGestureProvider() {
        super(false);
    }
}
