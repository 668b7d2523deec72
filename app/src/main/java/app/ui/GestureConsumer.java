/*
 * Base for gesture receivers that report a priority and, by default, refuse to consume.
 */
package app.ui;

public abstract class GestureConsumer extends TextStickerGestureAdapter {
    public abstract int getPriority();

    /**
     * Subclasses must override this to return true before the listeners here will hand them
     * gestures.
     */
    public boolean canConsume() {
        return false;
    }
}
