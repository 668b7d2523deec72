/*
 * Singleton TriggerSource whose toString returns the text by_default.
 */
package app.ui;

public final class DefaultTrigger extends TriggerSource {
    public static final DefaultTrigger INSTANCE = new DefaultTrigger();

    @Override
    public final String toString() {
        return "by_default";
    }
}
