package app.ui;

import android.view.View;

public final class ContextView extends View {
    /**
     * Takes only a HostActivity as context and passes it to View unchanged.
     */
    public ContextView(HostActivity context) {
        super(context);
    }
}
