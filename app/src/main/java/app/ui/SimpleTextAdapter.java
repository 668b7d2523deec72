/*
 * ArrayAdapter over text labels that uses the fixed R.layout.lu row layout and places the text in
 * android.R.id.text1. ListDialogBuilder uses it for dialog item lists.
 */
package app.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ss.android.ugc.tiktok.lite.R;

public final class SimpleTextAdapter extends ArrayAdapter<CharSequence> {
    public SimpleTextAdapter(Context context, CharSequence[] args) {
        super(context, R.layout.lu, android.R.id.text1, args);
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so the first row has id 0 and hasStableIds can report true.
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
