/*
 * Abstract SendStep subtype that createCallbackStep returns; it adds no members of its own.
 */
package app.ui;

public abstract class CallbackSendStep extends SendStep {
}
