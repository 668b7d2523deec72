/*
 * Creates view holders for a color picker list. Each row is inflated from R.layout.hdc and bound
 * to a ColorViewHolder that receives the adapter's click callback.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorAdapter extends EoyBaseAdapter {
    public final Function1<Integer, Unit> onItemClick;

    public ColorAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater,
                                                            ViewGroup viewGroup) {
        // The layoutInflater argument is not used; a wrapped inflater is built from the parent's
        // context instead.
        LayoutInflater inflater = InflaterUtils.wrapInflater(ViewUtils.getInflater(viewGroup.getContext()));
        View view = ViewUtils.inflate(inflater, R.layout.hdc, viewGroup, false);
        // Each side gets half the palette spacing, so two neighboring items together form roughly
        // the full gap; integer division drops the remainder, e.g. 45px gives 22px per side.
        int spacing = ColorPalette.spacing / 2;
        // Top and bottom padding is a fixed 12dp converted to pixels.
        RtlUtils.setPadding(view, Integer.valueOf(spacing), DimensionUtils.toPx(DpConverter.toDp((Number)12)), Integer.valueOf(spacing), DimensionUtils.toPx(DpConverter.toDp((Number) 12)), false, 16);
        return new ColorViewHolder(view, onItemClick);
    }
}
