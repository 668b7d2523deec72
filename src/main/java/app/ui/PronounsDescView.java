/*
 * Inflates one of two pronoun description layouts into a linear layout, chosen by an edit-profile
 * experiment flag. It exposes the description text view, which is looked up by id on first access
 * and cached.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PronounsDescView extends LinearLayout {

    public TuxTextView pronounsDescView;

    public PronounsDescView(Context context) {
        super(context, null, 0);

        // The flag is read once at construction. The getter looks up the same id in either layout
        // and returns null if the chosen layout lacks it.
        int layoutId = OptimizeEditProfileExperiment.isProfileEditFlagR() ? R.layout.emd : R.layout.emc;

        LayoutInflater inflater = ViewUtils5.layoutInflater(getContext());
        ViewUtils5.inflate(layoutId, inflater, this);
    }

    public final TuxTextView getPronounsDescFromXml() {
        View view = this.pronounsDescView;
        if (view == null) {
            view = findViewById(R.id.rpj);
            this.pronounsDescView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setPronounsDescFromXml(TuxTextView textView) {
        this.pronounsDescView = textView;
    }
}
