/*
 * Describes a bottom-bar action with an empty label and the given button states and layout, and
 * keeps the group build params alongside them. isFlagOne returns false and isFlagTwo returns true,
 * matching the false and true passed to the superclass.
 */
package app.ui;

public final class PrivateInvitePolicy extends ShareActionItem {
    public final ButtonState5 mainState;
    public final ButtonState5 secondaryState;
    public final ButtonLayout layout;
    public final CreatorGroupBuildParam buildParams;

    @Override
    public final boolean isFlagOne() {
        return false;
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

    public PrivateInvitePolicy(ButtonState5 mainState, ButtonState5 secondaryState, ButtonLayout layout, CreatorGroupBuildParam buildParams) {
        // Keep these two flags in step with the overrides, and keep the empty label in step with
        // getLabel.
        super(layout, false, true, "", mainState, secondaryState);
        this.mainState = mainState;
        this.secondaryState = secondaryState;
        this.layout = layout;
        this.buildParams = buildParams;
    }
}
