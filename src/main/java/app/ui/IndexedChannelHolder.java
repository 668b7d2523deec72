/*
 * Concrete ChannelHolder whose constructor ignores its index argument.
 */
package app.ui;

public final class IndexedChannelHolder extends ChannelHolder {
    public IndexedChannelHolder(int index) {}
}
