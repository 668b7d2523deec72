/*
 * Callback that receives the ClickableSpan on which a press-down event landed.
 */
package app.ui;

import android.text.style.ClickableSpan;

public interface SpanEventListener {
    void onEventDown(ClickableSpan clickableSpan);
}
