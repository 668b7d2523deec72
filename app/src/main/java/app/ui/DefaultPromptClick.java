/*
 * A click event named click_default_prompt, with a shared instance kept in INSTANCE.
 */
package app.ui;

public final class DefaultPromptClick extends ClickEvent7 {
    public static final DefaultPromptClick INSTANCE = new DefaultPromptClick();

    public DefaultPromptClick() {
        super("click_default_prompt");
    }
}
