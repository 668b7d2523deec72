/*
 * Exposes one shared instance of an empty final class with no members.
 */
package app.ui;

public final class ChannelKeyHolderB {
    public static final ChannelKeyHolderB instance = new ChannelKeyHolderB();
}
