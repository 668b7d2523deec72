/*
 * Declares the String event parameter named "origin_server_task_id", exposed for reuse through
 * INSTANCE.
 */
package app.ui;

public final class OriginServerTaskIdParam extends EventParam6<String> {
    public static final OriginServerTaskIdParam INSTANCE = new OriginServerTaskIdParam();

    public OriginServerTaskIdParam() {
        super("origin_server_task_id");
    }
}
