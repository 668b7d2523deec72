/*
 * EventParam binding the name ai_biz to AiBiz values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class AiBizKey extends EventParam<AiBiz> {
    public static final AiBizKey INSTANCE = new AiBizKey();

    public AiBizKey() {
        super("ai_biz");
    }
}
