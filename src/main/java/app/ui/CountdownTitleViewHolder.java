/*
 * Holder for title rows that sets the text and top margin by title type. Type 0 shows a
 * template-count header with a 12dp margin. Type 1 shows a fixed header with an 18dp margin. Any
 * other type changes neither the text nor the margin.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownTitleViewHolder extends CountdownViewHolder2<TemplateTitleInfo> {

    public final TextView titleView;

    public CountdownTitleViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.wtz);
        titleView = (TextView) findViewById;
    }

    public final void bindTitle(TemplateTitleInfo item) {
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = null;
        // Margins are edited only when the params are ConstraintLayoutParams. Otherwise
        // layoutParams stays null and no margin is set, but the text still updates.
        if (params instanceof ConstraintLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) params;
        }

        int titleType = item.titleType;
        if (titleType == 0) {
            if (layoutParams != null) {
                layoutParams.topMargin = DimensionUtils2.toPixels(DpConverter2.dpValue(12));
            }
            TextView view = titleView;
            int count = item.yourTemplateCount;
            // A count of 0 or less shows the plain string. A positive count, such as 3, is
            // formatted into the other string.
            view.setText(count <= 0 ? ResourceUtils4.getStringResource(R.string.woi) : ResourceUtils4.getStringFormatted(R.string.wpk, Integer.valueOf(count)));
        } else if (titleType == 1) {
            if (layoutParams != null) {
                layoutParams.topMargin = DimensionUtils2.toPixels(DpConverter2.dpValue(18));
            }
            titleView.setText(ResourceUtils4.getStringResource(R.string.wpf));
        }
        ViewUtils5.applyMargins(titleView, layoutParams);
    }

    @Override
    public void bindItem(int position, Object item) {
        bindTitle((TemplateTitleInfo) item);
    }
}
