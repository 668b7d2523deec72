/*
 * ListView that holds an OptionClickListener2, so item click listeners can fetch it through
 * getOptionClickListener and notify it before recording a selection. It stays null until
 * setOptionListener is called.
 */
package app.ui;

import android.content.Context;
import android.widget.ListView;

public final class OptionListView
extends ListView
implements OptionHost {
    public OptionClickListener2 optionClickListener;

    public OptionListView(Context context) {
        super(context);
    }

    public final OptionClickListener2 getOptionClickListener() {
        return this.optionClickListener;
    }

    @Override
    public void setOptionListener(OptionClickListener2 optionClickListener) {
        this.optionClickListener = optionClickListener;
    }
}
