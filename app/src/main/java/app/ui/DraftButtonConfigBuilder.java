/*
 * Holds one flag, showDraftButton, which can be written through the setter or the chaining
 * showDraftButton method. build and buildSelf return this same object, so changes made after
 * building still show through.
 */
package app.ui;

public final class DraftButtonConfigBuilder implements SelfBuilder {
    public boolean showDraftButton;

    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public DraftButtonConfigBuilder buildSelf() {
        return this;
    }

    public final boolean getShowDraftButton() {
        return this.showDraftButton;
    }

    public final void setShowDraftButton(boolean showDraftButton) {
        this.showDraftButton = showDraftButton;
    }

    public final DraftButtonConfigBuilder showDraftButton(boolean v) {
        this.showDraftButton = v;
        return this;
    }
}
