/*
 * Declares the Integer event parameter named "origin_prompt_length", exposed for reuse through
 * INSTANCE.
 */
package app.ui;

public final class OriginPromptLengthParam extends EventParam6<Integer> {
    public static final OriginPromptLengthParam INSTANCE = new OriginPromptLengthParam();

    public OriginPromptLengthParam() {
        super("origin_prompt_length");
    }
}
