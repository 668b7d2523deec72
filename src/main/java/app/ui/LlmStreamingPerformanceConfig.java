/*
 * Builds an event config named "search_llm_streaming_performance" and sets the inherited
 * getGiftOnlyFlagLimit flag to true when it is constructed.
 */
package app.ui;

public final class LlmStreamingPerformanceConfig extends BaseEventObject<LlmStreamingPerformanceConfig> {
    public LlmStreamingPerformanceConfig() {
        super("search_llm_streaming_performance");
        this.getGiftOnlyFlagLimit = true;
    }
}
