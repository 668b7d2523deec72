/*
 * Provides one shared FlagState5 instance that is constructed with false.
 */
package app.ui;

public final class DisabledInputProvider extends FlagState5 {
    public static final DisabledInputProvider INSTANCE = new DisabledInputProvider();

    /**
     * 构造函数
     */
    public DisabledInputProvider() {
        super(false);
    }
}
