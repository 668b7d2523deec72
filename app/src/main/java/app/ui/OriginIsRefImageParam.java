/*
 * Declares the event parameter named "origin_is_ref_image", typed as String, exposed through
 * INSTANCE.
 */
package app.ui;

public final class OriginIsRefImageParam extends EventParam6<String> {
    public static final OriginIsRefImageParam INSTANCE = new OriginIsRefImageParam();

    public OriginIsRefImageParam() {
        super("origin_is_ref_image");
    }
}
