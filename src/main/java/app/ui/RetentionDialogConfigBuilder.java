/*
 * Gathers settings for a retention dialog: whether to show it, its title text and a
 * TitleBarRetentionDialogTextConfig. Showing defaults to true, while the title and the text config
 * stay null until set. Every value has a getter, a plain setter and a chaining method, and build
 * and buildSelf return this same object.
 */
package app.ui;

public final class RetentionDialogConfigBuilder implements SelfBuilder {
    public boolean shouldShowRetentionDialog;
    public CharSequence titleContent;
    public TitleBarRetentionDialogTextConfig retentionDialogTextConfig;

    public RetentionDialogConfigBuilder() {
        // Showing is on unless a caller explicitly passes false to suppress the dialog.
        this.shouldShowRetentionDialog = true;
    }

    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public RetentionDialogConfigBuilder buildSelf() {
        return this;
    }

    /**
     * Accepts null, which clears any text config set earlier.
     */
    public final RetentionDialogConfigBuilder retentionDialogTextConfig(TitleBarRetentionDialogTextConfig retentionDialogTextConfig) {
        this.retentionDialogTextConfig = retentionDialogTextConfig;
        return this;
    }

    public final TitleBarRetentionDialogTextConfig getRetentionDialogTextConfig() {
        return this.retentionDialogTextConfig;
    }

    public final boolean getShouldShowRetentionDialog() {
        return this.shouldShowRetentionDialog;
    }

    public final CharSequence getTitleContent() {
        return this.titleContent;
    }

    public final void setRetentionDialogTextConfig(TitleBarRetentionDialogTextConfig retentionDialogTextConfig) {
        this.retentionDialogTextConfig = retentionDialogTextConfig;
    }

    public final void setShouldShowRetentionDialog(boolean shouldShowRetentionDialog) {
        this.shouldShowRetentionDialog = shouldShowRetentionDialog;
    }

    public final void setTitleContent(CharSequence titleContent) {
        this.titleContent = titleContent;
    }

    public final RetentionDialogConfigBuilder shouldShowRetentionDialog(boolean v) {
        this.shouldShowRetentionDialog = v;
        return this;
    }

    /**
     * Keeps the CharSequence reference as given rather than converting it to a String.
     */
    public final RetentionDialogConfigBuilder titleContent(CharSequence v) {
        this.titleContent = v;
        return this;
    }
}
