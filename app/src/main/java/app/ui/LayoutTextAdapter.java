/*
 * ArrayAdapter over text labels that binds each label into android.R.id.text1 of a caller-chosen
 * layout and reports item ids equal to positions.
 */
package app.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class LayoutTextAdapter extends ArrayAdapter<CharSequence> {
    public LayoutTextAdapter(Context context, int layoutId, CharSequence[] args) {
        super(context, layoutId, android.R.id.text1, args);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so the third row has id 2; that is why hasStableIds
        // reports true.
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
