/*
 * Empty marker interface. TakeTheStageDelayConfig is the type here that implements it.
 */
package app.ui;

public interface DelayConfigType {
}
