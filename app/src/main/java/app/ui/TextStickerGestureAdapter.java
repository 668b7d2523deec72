package app.ui;

import android.view.MotionEvent;

/** A text sticker's gesture handler; it takes no motion event unless a subclass does. */
public abstract class TextStickerGestureAdapter {
    public boolean consumeMotionEvent(MotionEvent event) {
        return false;
    }
}
