/*
 * Defines ten fixed trace events, each pairing a flow domain with a scene domain and no event
 * name. All ten are built once in the static initializer.
 */
package app.ui;

import com.bytedance.aigc.proto.FlowDomain;
import com.bytedance.aigc.proto.SceneDomain;

public final class AiKitTraceKeys {
    public static final AIKitTraceEvent CLOUD_DRAFT;
    public static final AIKitTraceEvent CONSUME_RECALL;
    public static final AIKitTraceEvent CUSTOMIZE;
    public static final AIKitTraceEvent DRAFT;
    public static final AIKitTraceEvent GENERATE_SERVER;
    public static final AIKitTraceEvent GENERATE_SOCIAL;
    public static final AIKitTraceEvent ID_INPUT;
    public static final AIKitTraceEvent PROMPT_PAGE;
    public static final AIKitTraceEvent PUBLISH;
    public static final AIKitTraceEvent USER_PROFILE;

    static {
        // The constants are final and assigned only here, so they exist before any other class
        // reads them, for example when AiKitLogger builds its default logger with CUSTOMIZE.
        FlowDomain flowDomain = FlowDomain.CUSTOMIZE;
        SceneDomain sceneDomain = SceneDomain.CUSTOMIZE;
        // Because the event name is null, AiKitTraceFormatter renders each of these as a two-part
        // flow.scene name.
        CUSTOMIZE = new AIKitTraceEvent(flowDomain, sceneDomain, (String) null);
        // PREPARE groups ID_INPUT and PROMPT_PAGE, GENERATE groups SERVER and SOCIAL, and CONSUME
        // groups USER_PROFILE, PUBLISH, DRAFT, CLOUD_DRAFT and RECALL.
        ID_INPUT = new AIKitTraceEvent(FlowDomain.PREPARE, SceneDomain.ID_INPUT, (String) null);
        USER_PROFILE = new AIKitTraceEvent(FlowDomain.CONSUME, SceneDomain.USER_PROFILE, (String) null);
        PROMPT_PAGE = new AIKitTraceEvent(FlowDomain.PREPARE, SceneDomain.PROMPT_PAGE, (String) null);
        GENERATE_SERVER = new AIKitTraceEvent(FlowDomain.GENERATE, SceneDomain.SERVER, (String) null);
        PUBLISH = new AIKitTraceEvent(FlowDomain.CONSUME, SceneDomain.PUBLISH, (String) null);
        DRAFT = new AIKitTraceEvent(FlowDomain.CONSUME, SceneDomain.DRAFT, (String) null);
        CLOUD_DRAFT = new AIKitTraceEvent(FlowDomain.CONSUME, SceneDomain.CLOUD_DRAFT, (String) null);
        GENERATE_SOCIAL = new AIKitTraceEvent(FlowDomain.GENERATE, SceneDomain.SOCIAL, (String) null);
        CONSUME_RECALL = new AIKitTraceEvent(FlowDomain.CONSUME, SceneDomain.RECALL, (String) null);
    }
}
