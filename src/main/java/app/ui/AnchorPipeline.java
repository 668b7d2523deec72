/*
 * Holds the state of one anchor-side tracking run: its widget source, the params merged in after
 * each stage, each stage's time by stage name, and the last stage time used for timeouts.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorPipeline extends PipelineContext {
    public final InteractionWidgetSource session;
    public final Map<String, Object> params;
    public final Map<String, Long> stageTimestamps;
    public long lastStageTime;

    public AnchorPipeline(InteractionWidgetSource interactionWidgetSource) {
        super();
        this.session = interactionWidgetSource;
        this.params = new LinkedHashMap<>();
        this.stageTimestamps = new LinkedHashMap<>();
        // -1 means no stage yet; the tracker reports a new run at once, which overwrites it.
        this.lastStageTime = -1L;
    }

    @Override
    public final boolean isAnchorPipeline() {
        return true;
    }

}
