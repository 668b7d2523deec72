/*
 * Binds recommended block words to fast-add rows, where only the check icon is clickable.
 * Selection is shown by swapping two icons and dimming the text. Until wordList is set the adapter
 * reports no items, and binding skips any row whose item is missing. Creating a holder inflates
 * the row and applies the same tagging and stray-parent check as the other block-word adapter.
 */
package app.ui;

import Y.ItemClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordRecommend;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FastAddBlockWordsAdapter extends RecyclerAdapter {
    
    public final BlockWordSelectListener selectionListener;
    
    /**
     * Starts null, in which case getItemCount returns 0 and binding does nothing.
     */
    public List<BlockWordRecommend> wordList;
    
    public FastAddBlockWordsAdapter(FastAddSelectionListener selectionListener) {
        this.wordList = null;
        this.selectionListener = selectionListener;
    }
    
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<BlockWordRecommend> list = this.wordList;
        return list != null ? list.size() : 0;
    }
    
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) holder;
        List<BlockWordRecommend> list = wordList;
        if (list == null) {
            return;
        }
        BlockWordRecommend blockWordRecommend = ListProtector.get(list, position);
        if (blockWordRecommend == null) {
            return;
        }
        TextView textView = wordViewHolder.wordText;
        if (textView != null)
            textView.setText(blockWordRecommend.content);
        View view = wordViewHolder.checkIcon;
        // Only the check icon receives the click listener, built with this adapter, the position
        // and the item.
        if (view != null)
            ViewUtils.bindClick(new ItemClickListener(this, position, blockWordRecommend, 1), view);
        boolean bool = blockWordRecommend.selected;
        View view2 = wordViewHolder.unselectedIcon;
        if (view2 != null) {
            int i;
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so selected rows hide the
            // unselected icon and vice versa.
            if (bool) {
                i = 8;
            } else {
                i = 0;
            }
            ViewUtils.setVisibility(i, view2);
        }
        view2 = wordViewHolder.selectedIcon;
        if (view2 != null) {
            int i;
            if (bool) {
                i = 0;
            } else {
                i = 8;
            }
            ViewUtils.setVisibility(i, view2);
        }
        ScalableTextView textView2 = wordViewHolder.wordText;
        if (textView2 != null) {
            float f;
            if (bool) {
                f = 1.0F;
            } else {
                // Unselected words are dimmed to 34 percent opacity; selected ones stay fully
                // opaque.
                f = 0.34F;
            }
            ViewUtils.setAlpha(textView2, f);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentGroup, int viewType) {
        View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parentGroup.getContext()), R.layout.gph, parentGroup, false);
        RecyclerView.ViewHolder wordViewHolder = new WordViewHolder(view);
        // The fragment tag is set on a best-effort basis; errors from the lookup are ignored.
        try {
            View view1 = wordViewHolder.itemView;
            if (view1 != null)
                view1.setTag(R.id.ec2, ViewTagHelper.findFragment(parentGroup));
        } catch (Throwable throwable) {
        }
        // Tags the row with the parent's hash code, boxed as an Integer.
        wordViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parentGroup.hashCode()));
        try {
            // An item view that already has a parent would make RecyclerView throw, so it is
            // detached when the setting allows.
            if (wordViewHolder.itemView.getParent() != null) {
                boolean bool1 = true;
                try {
                    // Defaults to true and stays true if reading the setting throws.
                    bool1 = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception exception) {
                }
                if (bool1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(WordViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(parentGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(viewType);
                    ErrorReporter22.report(stringBuffer.toString());
                    ViewGroup oldParent = (ViewGroup) wordViewHolder.itemView.getParent();
                    if (oldParent != null)
                        ViewUtils.removeView(wordViewHolder.itemView, oldParent);
                }
            }
        } catch (Exception exception) {
            // Any exception in the check is reported twice, and holder creation still succeeds.
            ExceptionReporter2.report(exception);
            ErrorReporter5.report(exception);
        }
        // Stores the holder class name for crash diagnostics.
        CrashContext.viewHolderName = WordViewHolder.class.getName();
        return wordViewHolder;
    }
}
