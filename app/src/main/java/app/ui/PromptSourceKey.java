/*
 * EventParam binding the name prompt_source to String values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class PromptSourceKey extends EventParam<String> {
    public static final PromptSourceKey INSTANCE = new PromptSourceKey();

    public PromptSourceKey() {
        super("prompt_source");
    }
}
