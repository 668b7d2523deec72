/*
 * Flags an empty description when its field loses focus. It reads the current text of a
 * SearchEditText found in the owner view. If that text is empty and focus was lost, it expands the
 * assem's description form view and shows an error string on it. The owner, assem and context are
 * all captured at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftTitleDescriptionAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class DescriptionFocusListener implements View.OnFocusChangeListener {
    public final EditTextHolder3 owner;
    public final SeriesDraftTitleDescriptionAssem assem;
    public final Context context;
    
    public DescriptionFocusListener(EditTextHolder3 owner, SeriesDraftTitleDescriptionAssem assem, Context context) {
        this.owner = owner;
        this.assem = assem;
        this.context = context;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object text = ApiCallHooks.getSearchEditTextText((SearchEditText) this.owner.findViewById(R.id.gdk), new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wgWM3ft0K/buVv+++S27VHkHnkfn8PmmGEYJZkTm/Yt3Llq7DKhnd6LuyIjzrXnw==", null));
        // String.valueOf turns a null text into "null", which has length 4, so only a non-null
        // empty text triggers the error.
        if (String.valueOf(text).length() == 0 && !hasFocus) {
            // descriptionField is read again before each use and null-checked each time, so when
            // the form view is absent the listener does nothing.
            TuxFormView descriptionField = this.assem.descriptionField;
            if (descriptionField != null) {
                descriptionField.setExpanded(true);
            }
            
            TuxFormView descriptionField2 = this.assem.descriptionField;
            if (descriptionField2 != null) {
                descriptionField2.setErrorText(this.context.getString(R.string.rzw));
            }
        }
    }
}
