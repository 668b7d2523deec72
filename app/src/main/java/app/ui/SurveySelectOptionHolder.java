/*
 * Caches the title text view of a select-option row, found once by its resource id, so binding can
 * set text, selection and color without another lookup.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveySelectOptionHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleView;

    public SurveySelectOptionHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.z7c);
    }
}
