/*
 * EventParam binding the name has_cameo to Boolean values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class HasCameoKey extends EventParam<Boolean> {
    public static final HasCameoKey INSTANCE = new HasCameoKey();

    public HasCameoKey() {
        super("has_cameo");
    }
}
