/*
 * Holds a fixed bottom-bar action setup: a label, a main and a secondary button state, and a
 * layout, which go both to the ShareActionItem constructor and into this class's own fields. A
 * description, a confirm-dialog text and an integer-to-string formatter sit only in public fields
 * and are not read here. Both flag getters return true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConfigurableInvitePolicy extends ShareActionItem {
    public final String label;
    public final ButtonState5 mainState;
    public final ButtonState5 secondaryState;
    public final ButtonLayout layout;
    public final String description;
    public final RemoveMemberConfirmDialogText dialogText;
    public final Function1<Integer, String> formatter;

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
        return this.label;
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

    /**
     * The formatter arrives as a raw Function1 and is stored unchecked as Integer to String, so a
     * function with other types fails only when it is called.
     */
    public ConfigurableInvitePolicy(String label, ButtonState5 mainState, ButtonState5 secondaryState, ButtonLayout layout, String description, RemoveMemberConfirmDialogText dialogText, Function1 function1) {
        // The two true arguments match isFlagOne and isFlagTwo, so change them together to keep
        // superclass state and overrides in agreement.
        super(layout, true, true, label, mainState, secondaryState);
        this.label = label;
        this.mainState = mainState;
        this.secondaryState = secondaryState;
        this.layout = layout;
        this.description = description;
        this.dialogText = dialogText;
        this.formatter = function1;
    }
}
