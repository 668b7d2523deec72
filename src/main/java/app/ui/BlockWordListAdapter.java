/*
 * Binds recommended block words to RecyclerView rows. Each row shows the word, colours it and
 * picks one of two themed icons by the item's selected flag, then wires a click listener for its
 * position. Rows are inflated with extra diagnostics that tag the view and detach it from any
 * stray parent before RecyclerView receives it.
 */
package app.ui;

import Y.ItemClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordRecommend;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class BlockWordListAdapter extends RecyclerAdapter {
    
    /**
     * Resolved once from a theme attribute in the constructor and reused for every unselected row.
     */
    public final StatefulShapeDrawable unselectedIcon;
    
    public final StatefulShapeDrawable selectedIcon;
    
    /**
     * Starts as an empty list; getItemCount reads its size without a null check, so it must stay
     * non-null.
     */
    public List<BlockWordRecommend> wordList;
    
    public final BlockWordSelectListener selectionListener;
    
    /**
     * Accepts the comment-education listener but stores it under the general
     * BlockWordSelectListener type.
     */
    public BlockWordListAdapter(CommentEducationSelectListener selectionListener) {
        this.selectionListener = selectionListener;
        this.wordList = new ArrayList();
        StatefulShapeDrawable statefulShapeDrawable2 = ThemeAttributeResolver.getThemeShape(R.attr.eh3, AppThreadUtils.getAppContext());
        this.selectedIcon = statefulShapeDrawable2;
        StatefulShapeDrawable statefulShapeDrawable1 = ThemeAttributeResolver.getThemeShape(R.attr.e48, AppThreadUtils.getAppContext());
        this.unselectedIcon = statefulShapeDrawable1;
    }
    
    @Override
    public final int getItemCount() {
        return this.wordList.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordItemViewHolder wordItemViewHolder = (WordItemViewHolder) holder;
        // Selected rows use the colour resolved against the row view, unselected rows the one
        // resolved against the app context.
        int i = ThemeAttributeResolver.resolveViewColor(R.attr.esf, wordItemViewHolder.itemView);
        int j = ThemeAttributeResolver.resolveContextColor(R.attr.esn, AppThreadUtils.getAppContext());
        TextView textView = wordItemViewHolder.wordText;
        if (textView != null) {
            int k;
            textView.setText(ListProtector.get(this.wordList, position).content);
            if (ListProtector.get(this.wordList, position).selected) {
                k = i;
            } else {
                k = j;
            }
            textView.setTextColor(k);
        }
        LiveIconView liveIconView = wordItemViewHolder.iconView;
        if (liveIconView != null) {
            StatefulShapeDrawable statefulShapeDrawable;
            if (ListProtector.get(this.wordList, position).selected) {
                statefulShapeDrawable = this.selectedIcon;
            } else {
                statefulShapeDrawable = this.unselectedIcon;
            }
            liveIconView.setIcon(statefulShapeDrawable);
        }
        View view = wordItemViewHolder.itemView;
        // The listener is rebuilt on every bind, so it carries the current position for this row.
        ViewUtils.bindClick(new ItemClickListener(position, this, 0), view);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentGroup, int viewType) {
        View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parentGroup.getContext()), R.layout.g3v, parentGroup, false);
        RecyclerView.ViewHolder wordItemViewHolder = new WordItemViewHolder(view);
        // Tagging with the owning fragment is best effort; any Throwable from the lookup is
        // swallowed.
        try {
            View view1 = wordItemViewHolder.itemView;
            if (view1 != null)
                view1.setTag(R.id.ec2, ViewTagHelper.findFragment(parentGroup));
        } catch (Throwable throwable) {
        }
        wordItemViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parentGroup.hashCode()));
        try {
            // RecyclerView rejects a new holder whose item view already has a parent, so such a
            // view is reported and detached first.
            if (wordItemViewHolder.itemView.getParent() != null) {
                boolean bool1 = true;
                try {
                    // The setting defaults to true, and a lookup exception leaves the check
                    // enabled.
                    bool1 = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception exception) {
                }
                if (bool1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // The report names the holder class, the parent's class and the view type.
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(WordItemViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(parentGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(viewType);
                    ErrorReporter22.report(stringBuffer.toString());
                    ViewGroup oldParent = (ViewGroup) wordItemViewHolder.itemView.getParent();
                    if (oldParent != null)
                        ViewUtils.removeView(wordItemViewHolder.itemView, oldParent);
                }
            }
        } catch (Exception exception) {
            // Failures in this check go to two reporters instead of breaking holder creation.
            ExceptionReporter2.report(exception);
            ErrorReporter5.report(exception);
        }
        // Records the name of the last created holder class for crash context.
        CrashContext.viewHolderName = WordItemViewHolder.class.getName();
        return wordItemViewHolder;
    }
}
