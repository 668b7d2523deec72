/*
 * A final ComponentHolder subclass that adds no members of its own.
 */
package app.ui;

public final class ChannelComponentHolder extends ComponentHolder {
}
