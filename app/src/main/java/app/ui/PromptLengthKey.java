/*
 * EventParam binding the name prompt_length to Integer values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class PromptLengthKey extends EventParam<Integer> {
    public static final PromptLengthKey INSTANCE = new PromptLengthKey();

    public PromptLengthKey() {
        super("prompt_length");
    }
}
