/*
 * Holds one shared instance of an empty final class.
 */
package app.ui;

public final class ChannelKeyHolderA {
    public static final ChannelKeyHolderA instance = new ChannelKeyHolderA();
}
