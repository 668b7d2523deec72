/*
 * Declares the String event parameter named "entrance", shared through INSTANCE.
 */
package app.ui;

public final class EntranceParam extends EventParam6<String> {
    public static final EntranceParam INSTANCE = new EntranceParam();

    public EntranceParam() {
        super("entrance");
    }
}
