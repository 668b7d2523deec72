/*
 * SearchLiveCardView subclass built from a Context alone, passing null and 0 to its superclass.
 */
package app.ui;

import android.content.Context;

public final class CompactAnchorView extends SearchLiveCardView {
    public CompactAnchorView(Context context) {
        super(context, null, 0);
    }
}
