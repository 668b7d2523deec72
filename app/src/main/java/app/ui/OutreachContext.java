/*
 * Bundles an optional TaskExecutor8 config with its own newly created OutreachLogger, which
 * getLogger returns; the no-argument constructor leaves config null.
 */
package app.ui;

public final class OutreachContext implements LoggerProvider5 {
    public final OutreachLogger logger;
    public final TaskExecutor8 config;

    @Override
    public final OutreachLogger getLogger() {
        return logger;
    }

    public OutreachContext() {
        this(null);
    }

    public OutreachContext(TaskExecutor8 config) {
        this.config = config;
        this.logger = new OutreachLogger();
    }
}
