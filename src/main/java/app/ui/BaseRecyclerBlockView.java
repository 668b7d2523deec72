/*
 * Base block that inflates a header with a title, a subtitle and a chevron above a horizontal
 * RecyclerView. The title and subtitle come from abstract getters that are called during
 * construction. Subclasses attach their own adapter to the list returned by getRecyclerView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import skylight.BlockInfo;

/**
 * Base block with a title, a subtitle and a horizontal list.
 */
public abstract class BaseRecyclerBlockView<BLOCK_INFO extends BlockInfo> extends BaseBlockView<BLOCK_INFO> {

    public final RecyclerView recyclerView;

    public BaseRecyclerBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this view, so the findViewById calls below search the layout that was just
        // added.
        FrameLayout.inflate(context, R.layout.f_k, this);

        TextView tvVarA = findViewById(R.id.z50);
        tvVarA.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0r));
        tvVarA.setText(getMainTitle());

        TextView tvVarB = findViewById(R.id.zka);
        tvVarB.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0u));
        tvVarB.setText(getSubTitle());

        TuxIconView iconVar = findViewById(R.id.jl3);
        iconVar.setTintColor(ResourceInsets.getTopInset(context, R.attr.a0u));
        // In right-to-left layouts the chevron points left, so it keeps pointing toward the end of
        // the header.
        if (RtlUtils4.isRtl(context)) {
            iconVar.setIconRes(IconType6.ICON_CHEVRON_LEFT_SLIM_THIN_LTR.id());
        } else {
            iconVar.setIconRes(IconType6.ICON_CHEVRON_RIGHT_SLIM_THIN_LTR.id());
        }

        RecyclerView recyclerViewView = findViewById(R.id.qym);
        // A horizontal LinearLayoutManager lays the items out in a single row that scrolls
        // sideways.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewView.setLayoutManager(layoutManager);

        EdgeSpacingDecoration6 decoration = new EdgeSpacingDecoration6(recyclerViewView, 1);
        recyclerViewView.addItemDecoration(decoration);

        // The final field is assigned last, so it is only set once the list has its layout manager
        // and decoration.
        recyclerView = recyclerViewView;
    }

    /**
     * Called from the base constructor, before any field of the subclass has been assigned.
     */
    public abstract String getMainTitle();

    public abstract String getSubTitle();

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
