/*
 * EventParam binding the name self_cast to Boolean values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class SelfCastKey extends EventParam<Boolean> {
    public static final SelfCastKey INSTANCE = new SelfCastKey();

    public SelfCastKey() {
        super("self_cast");
    }
}
