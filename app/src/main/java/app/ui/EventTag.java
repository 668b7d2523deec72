/*
 * Empty marker interface; SignalBase implements it, so every SignalBase subclass is an EventTag.
 */
package app.ui;

public interface EventTag {
}
