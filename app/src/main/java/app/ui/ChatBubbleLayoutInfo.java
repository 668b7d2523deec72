/*
 * Interface with two getters: a text string and an Android Rect.
 */
package app.ui;

import android.graphics.Rect;

public interface ChatBubbleLayoutInfo {
    public String getBubbleText();
    public Rect getBubbleRect();
}
