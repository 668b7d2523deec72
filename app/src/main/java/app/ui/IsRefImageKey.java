/*
 * EventParam binding the name is_ref_image to String values rather than Boolean, with INSTANCE
 * shared.
 */
package app.ui;

public final class IsRefImageKey extends EventParam<String> {
    public static final IsRefImageKey INSTANCE = new IsRefImageKey();

    public IsRefImageKey() {
        super("is_ref_image");
    }
}
