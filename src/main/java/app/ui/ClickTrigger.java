/*
 * Singleton TriggerSource whose text form, from toString, is click.
 */
package app.ui;

public final class ClickTrigger extends TriggerSource {
    public static final ClickTrigger INSTANCE = new ClickTrigger();

    @Override
    public final String toString() {
        return "click";
    }
}
