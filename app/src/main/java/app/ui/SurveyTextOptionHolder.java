/*
 * Caches the title text view of a text-option row, found once by its resource id, so each bind can
 * set text, selection and color without searching again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveyTextOptionHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleView;

    public SurveyTextOptionHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.z7c);
    }
}
