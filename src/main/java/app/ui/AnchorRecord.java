/*
 * One anchor monitoring entry: a step, the request trace id, component keys and common structs,
 * plus a mutable state that the processors read.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;

public final class AnchorRecord {

    public final String traceId;
    public final AnchorStep step;
    public final List<String> componentKeys;
    public final List<AnchorCommonStruct> commonStructs;
    /**
     * The state starts at -1. Both processors treat a state of 2 as marking the step to report as
     * the filter reason.
     */
    public int state;

    public AnchorRecord(AnchorStep anchorStep, String traceId, List componentKeys, List commonStructs) {
        this.traceId = traceId;
        this.step = anchorStep;
        this.componentKeys = componentKeys;
        this.commonStructs = commonStructs;
        this.state = -1;
    }
}
