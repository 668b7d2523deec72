/*
 * Declares the String event parameter named "creation_id", shared through INSTANCE.
 */
package app.ui;

public final class CreationIdParam extends EventParam6<String> {
    public static final CreationIdParam INSTANCE = new CreationIdParam();

    public CreationIdParam() {
        super("creation_id");
    }
}
