/*
 * Extends ChatBase with one callback that reports loading switching on or off.
 */
package app.ui;

public interface MentionViewCallback2 extends ChatBase {
    public abstract void onLoadingChanged(boolean p0);
}
