/*
 * Account item whose account type is always the fixed string "link".
 */
package app.ui;

public final class LinkAccountItem extends PrivacyPlaceholderP {
    public LinkAccountItem(BuildContext2 buildContext, ItemConfig itemConfig) {
        super(buildContext, itemConfig);
    }

    @Override
    public final String getAccountType() {
        return "link";
    }
}
