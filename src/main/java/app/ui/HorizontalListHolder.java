/*
 * View holder for a row that contains a horizontal list. The constructor finds the inner
 * RecyclerView and gives it a horizontal, non-reversed LinearLayoutManager. It also adds a spacing
 * decoration when the theme resolves the divider colour attribute.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.kids.common.services.IReportAwemeManager;
import com.ss.android.ugc.aweme.kids.commonfeed.report.ReportAwemeManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalListHolder extends RecyclerView.ViewHolder {
    public RelatedVideoAdapter adapter;
    public final Context context;

    public HorizontalListHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();

        RecyclerView listView = itemView.findViewById(R.id.t7d);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The decoration is added only when the attribute resolves. Its size is 1 converted with
        // ViewVisibility4.toPx for this context.
        Integer dividerColor = ThemeAttrResolver2.resolveColorAttr(R.attr.bw, itemView.getContext());
        if (dividerColor != null) {
            ((RecyclerView) itemView.findViewById(R.id.t7d)).addItemDecoration(new SpacingItemDecoration17(dividerColor, (int) ViewVisibility4.toPx(1f, itemView.getContext()), 0, 0, 0));
        }
    }

    /**
     * Shared report manager, obtained once when the class is initialised.
     */
    public static final IReportAwemeManager reportManager = ReportAwemeManager.getInstance();
}
