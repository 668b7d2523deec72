/*
 * Row holder that looks up its title, preview list, AIGCResultPanel and FunctionListView by id. It
 * gives the preview list a horizontal layout and its own ImagePreviewAdapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoverViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * The only mutable field; the constructor leaves it null.
     */
    public AigcResultItemModel resultItem;
    public final RecyclerView contentList;
    public final AIGCResultPanel resultPanel;
    public final FunctionListView groupView;
    public final ImagePreviewAdapter previewAdapter;
    public final TuxTextView titleView;

    public CoverViewHolder3(View itemView) {
        super(itemView);
        this.titleView = (TuxTextView) itemView.findViewById(R.id.aks);
        this.contentList = (RecyclerView) itemView.findViewById(R.id.akr);
        this.resultPanel = (AIGCResultPanel) itemView.findViewById(R.id.gu_);
        this.groupView = (FunctionListView) itemView.findViewById(R.id.gua);
        this.previewAdapter = new ImagePreviewAdapter();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the item order
        // unreversed.
        this.contentList.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
        this.contentList.setAdapter(this.previewAdapter);
        // A null item animator turns off change animations; turning fixed size off lets content
        // changes resize the list.
        this.contentList.setItemAnimator(null);
        this.contentList.setHasFixedSize(false);
        this.contentList.setNestedScrollingEnabled(false);
    }
}
