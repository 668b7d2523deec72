/*
 * Provides one shared FlagState5 instance that is constructed with false.
 */
package app.ui;

public final class NonOpaqueProvider extends FlagState5 {
    public static final NonOpaqueProvider INSTANCE = new NonOpaqueProvider();

    /**
     * 构造函数
     */
    public NonOpaqueProvider() {
        super(false);
    }
}
