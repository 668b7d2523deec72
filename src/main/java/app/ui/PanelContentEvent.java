package app.ui;

import android.content.Context;

/**
 * Content event carrying card information for UI display
 */
public final class PanelContentEvent implements DataItem {
    
    public final CardItem5 content;
    
    /**
     * Dispatched by SkylightPanelCallback when a whole card is added.
     */
    public PanelContentEvent(Context context, CardItem5 content) {
        this.content = content;
    }
}
