/*
 * RecyclerView adapter that shows click-search words as rounded text cells. The owner assigns the
 * word list, tracking params, context ability, search id and source fields. onBindViewHolder
 * copies these into each view holder along with its word, and the holder later uses them for
 * exposure reporting when attached. For a non-null word, binding also installs a highlight
 * drawable as the text view's touch listener, carrying a click action and a touch action that both
 * dispatch the word. onCreateViewHolder builds the text view in code and tags it before returning
 * the holder.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ClickSearchWordAdapter extends RecyclerAdapter {

    @Override
    public int getItemCount() {
        // Counts whatever list the owner last assigned, so words must never be set to null.
        return words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickSearchWordViewHolder viewHolder = (ClickSearchWordViewHolder) holder;
        // The word read here may be null; the check below covers that case.
        ClickSearchWord word = ListProtector.get(words, position);
        ISearchContextAbility ability = this.ability;
        ItemMobParam params = this.mobParam;
        String searchId = this.searchId;
        ClickSearchExtra source = this.source;
        // word and searchId are written even for a null word, so a recycled holder drops its old
        // word and skips exposure on attach; ability, params and source are refreshed only for a
        // non-null word.
        viewHolder.word = word;
        viewHolder.searchId = searchId;
        if (word != null) {
            viewHolder.ability = ability;
            viewHolder.params = params;
            viewHolder.source = source;
            // A new drawable and new handlers are made on every bind and replace the previous
            // touch listener, so a recycled holder never keeps an earlier word's actions.
            ClickSearchWordHighlightDrawable drawable = new ClickSearchWordHighlightDrawable(viewHolder, viewHolder.itemView.getContext());
            drawable.clickAction = new ClickSearchWordActionHandler(word, viewHolder, params);
            drawable.touchAction = new ClickSearchWordTouchListener(word, viewHolder, params, searchId, source);
            viewHolder.textView.setOnTouchListener(drawable);
            viewHolder.textView.setText(word.word);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TuxTextView textView = new TuxTextView(parent.getContext(), null, 6, 0);
        textView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setHeight(ClickSearchWordViewHolder.ITEM_HEIGHT);
        textView.setTextDirection(5);
        textView.setTextAlignment(5);
        textView.setPaddingRelative(ClickSearchWordViewHolder.HORIZONTAL_PADDING, 0, ClickSearchWordViewHolder.HORIZONTAL_PADDING, 0);
        // Long words wrap to at most two lines and end with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // If the theme attribute does not resolve, the colour falls back to 0, which is fully
        // transparent.
        Integer backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.bq, parent.getContext());
        textView.setBackgroundColor(backgroundColor != null ? backgroundColor.intValue() : 0);
        textView.setTextColorRes(R.attr.a0r);
        textView.setTuxFont(52);
        textView.setGravity(8388627);
        // This id lets the view holder's findViewById(R.id.tm1) find the text view itself, since
        // findViewById also matches the view it is called on.
        textView.setId(R.id.tm1);
        RecyclerView.ViewHolder holder = new ClickSearchWordViewHolder(textView);
        // Tagging the item view with its parent is best effort.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderParentTag.of(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view must not already be attached; detach it if the setting allows.
        try {
            if (holder.itemView.getParent() != null) {
                // Defaults to true, so if reading the setting throws, the detach below still runs.
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ClickSearchWordViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    // The cast assumes the parent is a ViewGroup; any exception in this block is
                    // reported and logged instead of thrown, and the holder is still returned.
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionMonitor.report(e);
            CrashLogger.log(e);
        }
        // Records the holder class created most recently in a shared static field, overwriting any
        // earlier value.
        ViewHolderCreationTracker.lastHolderName = ClickSearchWordViewHolder.class.getName();
        return holder;
    }

    /**
     * These are read at bind time rather than at creation, so the owner must set them before
     * binding for them to reach the holders.
     */
    public ClickSearchExtra source;
    public ItemMobParam mobParam;
    public ISearchContextAbility ability;
    public String searchId;
    public List<ClickSearchWord> words = EmptyList2.INSTANCE;
}
