/*
 * Creates executors from process configs and sessions from session configs.
 */
package app.ui;

public interface AuthPipelineProvider {
    AuthExecutor createProcess(AuthProcessConfig processConfig);

    AuthSession createSession(AuthSessionConfig sessionConfig);
}
