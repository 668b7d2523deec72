package app.ui;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class ContextView extends View {
    /**
     * Takes only a FragmentActivity as context and passes it to View unchanged.
     */
    public ContextView(FragmentActivity context) {
        super(context);
    }
}
