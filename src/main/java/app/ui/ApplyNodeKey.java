/*
 * Singleton trace stage named "apply_node"; ConflictCheckAction passes INSTANCE when it marks the
 * resource-apply stage.
 */
package app.ui;

public final class ApplyNodeKey extends TraceStage {
    public static final ApplyNodeKey INSTANCE = new ApplyNodeKey();
    public static final String STAGE_NAME;

    static {
        STAGE_NAME = "apply_node";
    }

    @Override
    public final String getStageName() {
        return STAGE_NAME;
    }
}
