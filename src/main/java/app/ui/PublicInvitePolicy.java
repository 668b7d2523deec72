/*
 * Describes a bottom-bar action with an empty label, both flags true, and the given button states
 * and layout, plus a share link held only in a public field.
 */
package app.ui;

public final class PublicInvitePolicy extends ShareActionItem {
    public final ButtonState5 mainState;
    public final ButtonState5 secondaryState;
    public final ButtonLayout layout;
    public final String shareLink;

    @Override
    public final boolean isFlagOne() {
        return true;
    }

    @Override
    public final boolean isFlagTwo() {
        return true;
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final ButtonState5 getMainState() {
        return this.mainState;
    }

    @Override
    public final ButtonState5 getSecondaryState() {
        return this.secondaryState;
    }

    @Override
    public final ButtonLayout getKind() {
        return this.layout;
    }

    public PublicInvitePolicy(ButtonState5 mainState, ButtonState5 secondaryState, ButtonLayout layout, String shareLink) {
        // The true, true and empty label passed up mirror isFlagOne, isFlagTwo and getLabel, so
        // change them together.
        super(layout, true, true, "", mainState, secondaryState);
        this.mainState = mainState;
        this.secondaryState = secondaryState;
        this.layout = layout;
        this.shareLink = shareLink;
    }
}
