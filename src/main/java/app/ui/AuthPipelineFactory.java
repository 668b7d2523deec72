/*
 * Default provider: each call builds a new executor or session from its config and keeps no state.
 */
package app.ui;

public final class AuthPipelineFactory implements AuthPipelineProvider {
    @Override
    public final AuthExecutor createProcess(AuthProcessConfig processConfig) {
        return new AuthExecutor(processConfig);
    }

    @Override
    public final AuthSession createSession(AuthSessionConfig sessionConfig) {
        return new AuthSession(sessionConfig);
    }
}
