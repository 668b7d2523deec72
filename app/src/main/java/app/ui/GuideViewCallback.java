/*
 * Lets a caller adjust the guide text view just before it fades in.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

public interface GuideViewCallback {
    void applyTo(TuxTextView view);
}
