/*
 * Exposes a single shared instance; the class carries no fields or methods beyond it.
 */
package app.ui;

public final class AsrEngineTracker {

    public static final AsrEngineTracker INSTANCE = new AsrEngineTracker();
}
