/*
 * Declares the String event parameter named "origin_prompt_source", exposed for reuse through
 * INSTANCE.
 */
package app.ui;

public final class OriginPromptSourceParam extends EventParam6<String> {
    public static final OriginPromptSourceParam INSTANCE = new OriginPromptSourceParam();

    public OriginPromptSourceParam() {
        super("origin_prompt_source");
    }
}
