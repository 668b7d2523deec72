/*
 * Singleton string setting keyed page_type, with a null default value.
 */
package app.ui;

public final class PageTypeSetting extends AbstractStringSetting {

    public static final PageTypeSetting INSTANCE = new PageTypeSetting();

    @Override
    public final String getKey() {
        return "page_type";
    }
}
