/*
 * Root type for interception results; it exposes the shared NO_OP outcome.
 */
package app.ui;

public interface InterceptResultBase {
    NoOpOutcome NO_OP = NoOpOutcome.INSTANCE;
}
