/*
 * Audience-side twin of AnchorPipeline with the same state and the same setup; only
 * isAnchorPipeline differs, and here it returns false.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AudiencePipeline extends PipelineContext {
    public final InteractionWidgetSource session;
    public final Map<String, Object> params;
    public final Map<String, Long> stageTimestamps;
    public long lastStageTime;

    public AudiencePipeline(InteractionWidgetSource interactionWidgetSource) {
        super();
        this.session = interactionWidgetSource;
        this.params = new LinkedHashMap<>();
        this.stageTimestamps = new LinkedHashMap<>();
        // Stays -1 until the tracker reports the run's first stage, which it does right after
        // creating it.
        this.lastStageTime = -1L;
    }

    @Override
    public final boolean isAnchorPipeline() {
        return false;
    }

}
