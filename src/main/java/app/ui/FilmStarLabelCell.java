/*
 * Label cell whose constructor fixes the film-star icon and a title string resource, and starts
 * with an empty label text.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class FilmStarLabelCell extends LabelCellView {
    public FilmStarLabelCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setLeftTuxIcon(R.raw.icon_film_star);
        setTitle((int) R.string.tp3);
        setLabelText("");
    }
}
