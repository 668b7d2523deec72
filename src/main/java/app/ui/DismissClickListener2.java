/*
 * Shared stateless click listener. It calls the story entrance tooltip's onStart, then dismisses
 * the tooltip's static popup if one is set.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(View view) {
        StoryEntranceTooltip.INSTANCE.onStart();
        Popup2 popup2 = StoryEntranceTooltip.popup;
        if (popup2 != null) {
            popup2.dismiss();
        }
    }
}
