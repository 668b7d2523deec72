/*
 * Click listener that passes a 1500 interval to its debounced base class; on each accepted click
 * it logs a module click event through ModuleClickTracker, then forwards the view to the wrapped
 * listener.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class DebouncedTrackedClickListener extends DebouncedClickListener {
    public final ProfileSession card;
    public final Map extras;
    public final String functionName;
    public final View.OnClickListener listener;
    public final SectionType sectionType;

    public DebouncedTrackedClickListener(ProfileSession profileSession, SectionType sectionType, String str, Map map, View.OnClickListener onClickListener) {
        super(1500L);
        this.card = profileSession;
        this.sectionType = sectionType;
        this.functionName = str;
        this.extras = map;
        this.listener = onClickListener;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A null view is dropped: no event is logged and the wrapped listener is not called.
        if (v != null) {
            // The event is sent before delegating, so it is logged even if the wrapped listener
            // then throws.
            ModuleClickTracker.trackClick(this.card, this.sectionType, this.functionName, this.extras);
            this.listener.onClick(v);
        }
    }
}
