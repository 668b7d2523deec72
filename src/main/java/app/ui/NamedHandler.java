/*
 * Handler contract exposing a name, active and ready states and a wait policy.
 */
package app.ui;

public interface NamedHandler<Input, Output> {
    boolean isActive();

    boolean isReady();

    ProviderWaitPolicy getWaitPolicy();

    String getName();
}
