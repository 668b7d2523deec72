/*
 * Singleton IdentifiedItem whose getId returns the fixed string "b2c_ads_chat".
 */
package app.ui;

public final class B2cAdsChatButtonId implements IdentifiedItem {
    public static final B2cAdsChatButtonId INSTANCE = new B2cAdsChatButtonId();

    @Override
    public final String getId() {
        return "b2c_ads_chat";
    }
}
