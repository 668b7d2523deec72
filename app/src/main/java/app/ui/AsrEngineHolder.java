/*
 * Exposes a single shared instance and declares no state or behavior of its own.
 */
package app.ui;

public final class AsrEngineHolder {

    public static final AsrEngineHolder INSTANCE = new AsrEngineHolder();
}
