/*
 * Singleton ConfigErrorListener whose onError ignores every reported error.
 */
package app.ui;

public final class NoopCallback4 implements ConfigErrorListener {
    public static final NoopCallback4 INSTANCE = new NoopCallback4();
    @Override
    public void onError() {}
}
