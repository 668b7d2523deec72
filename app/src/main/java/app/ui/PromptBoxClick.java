/*
 * A click event named click_prompt_box, with a shared instance in INSTANCE.
 */
package app.ui;

public final class PromptBoxClick extends ClickEvent7 {
    public static final PromptBoxClick INSTANCE = new PromptBoxClick();

    public PromptBoxClick() {
        super("click_prompt_box");
    }
}
