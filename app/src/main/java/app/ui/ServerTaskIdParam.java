/*
 * Declares the String event parameter named "server_task_id", reachable through INSTANCE.
 */
package app.ui;

public final class ServerTaskIdParam extends EventParam6<String> {
    public static final ServerTaskIdParam INSTANCE = new ServerTaskIdParam();

    public ServerTaskIdParam() {
        super("server_task_id");
    }
}
