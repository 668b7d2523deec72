/*
 * Callback for a click on a key-value span inside a rich-text host.
 */
package app.ui;

import android.view.View;

public interface LinkClickListener2 {
    void onClick(RichTextHost host, View view, NoCopyKeyValueSpan span);
}
