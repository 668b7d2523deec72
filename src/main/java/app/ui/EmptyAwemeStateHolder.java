/*
 * Singleton state holder whose item and cell are null and whose flag is false.
 */
package app.ui;

public final class EmptyAwemeStateHolder extends AwemeStateHolder {
    public static final EmptyAwemeStateHolder INSTANCE = new EmptyAwemeStateHolder();

    public EmptyAwemeStateHolder() {
        super(null, false, null);
    }
}
