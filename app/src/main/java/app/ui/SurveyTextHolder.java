/*
 * Holds one RecyclerView row and looks up its TuxTextView label once, by resource id, when the
 * holder is built, so binding can reuse the reference.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveyTextHolder extends RecyclerView.ViewHolder {
    public final TuxTextView label;

    public SurveyTextHolder(View view) {
        super(view);
        this.label = (TuxTextView) view.findViewById(R.id.z7c);
    }
}
