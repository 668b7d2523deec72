package app.ui;

import android.content.Context;

/**
 * Contextual event providing context access and change information
 */
public final class PanelContextEvent implements DataItem {
    
    public final Context context;
    public final CardChange change;
    
    /**
     * Created by SkylightPanelCallback.onCardChanged only after the fragment's context was checked
     * non-null.
     */
    public PanelContextEvent(Context context, CardChange change) {
        this.context = context;
        this.change = change;
    }
}
