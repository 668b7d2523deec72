/*
 * A setting model for a prompt, which the default registry resolves to a
 * PauseInteractionItemProvider. Only the title comes from the constructor; layout starts null, and
 * items and visibilityCheck stay null.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PromptModel extends SettingSection {
    public final TextValue title;
    public PromptLayout layout;
    public final List<PageComponent> items = null;
    public final Function1<? super Context, Boolean> visibilityCheck = null;

    /** Not usable; always fails. */
    public PromptModel() {
        throw null;
    }

    public PromptModel(TextValue textValue) {
        this.title = textValue;
        this.layout = null;
    }
}
