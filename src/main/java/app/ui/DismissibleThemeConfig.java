/*
 * Theme config variant that reports itself hidden and returns result code 61 instead of the
 * parent's 81; all other values are inherited.
 */
package app.ui;

public final class DismissibleThemeConfig extends ExtendedThemeConfig {
    public final boolean dismissible;

    public final int codeValue;

    @Override
    public final boolean isHidden() {
        return this.dismissible;
    }

    @Override
    public final int getResultCode() {
        return this.codeValue;
    }

    public DismissibleThemeConfig() {
        this.dismissible = true;
        this.codeValue = 61;
    }
}
