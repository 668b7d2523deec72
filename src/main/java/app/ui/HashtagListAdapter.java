/*
 * RecyclerView adapter for a hot-hashtag list with one footer row after the hashtags.
 * onCreateViewHolder builds a HashtagViewHolder for type 0 and a FooterViewHolder for type 1. It
 * also tags the new view and recovers from a view that arrives already attached to a parent.
 * onBindViewHolder fills each hashtag row with its name, a one-based rank, a colored index and a
 * post count. It wires a click listener carrying a search deep link and sets the row's top margin.
 * For the footer, it shows or hides the row according to footerVisible.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.game_station.GameDetailHotHashtagResponse;

public final class HashtagListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final HashTagCard card;
    public final List<GameDetailHotHashtagResponse.ResponseData.GameHashtag> hashtags;
    public boolean footerVisible;

    public HashtagListAdapter(HashTagCard card, List list) {
        this.card = card;
        this.hashtags = list;
        // The footer starts shown; onBindViewHolder reads this flag each time the footer row is
        // bound.
        this.footerVisible = true;
    }


    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        // One slot more than the hashtags for the footer. For example, 5 hashtags give 6 items
        // with the footer at position 5, and an empty list still gives 1 item, the footer alone.
        return this.hashtags.size() + 1;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemViewType(int position) {
        // Type 0 is a hashtag row and type 1 the footer; onCreateViewHolder only accepts these two
        // values.
        return position < this.hashtags.size() ? 0 : 1;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof HashtagViewHolder) {
            HashtagViewHolder hashtagHolder = (HashtagViewHolder)viewHolder;
            GameDetailHotHashtagResponse.ResponseData.GameHashtag hashtag = ListProtector.get(this.hashtags, position);
            hashtagHolder.hashtagText.setText(StringBuilderUtils.release(StringBuilderUtils.obtain().append('#').append(hashtag.hashtagName)));
            // RTL layouts get a different gravity value from other layouts.
            if(ResourceUtils.isRtl()) {
                hashtagHolder.hashtagText.setGravity(8388611);
            }
            else {
                hashtagHolder.hashtagText.setGravity(3);
            }

            // The rank comes from the holder's layout position plus one, so the top row shows 1.
            hashtagHolder.indexText.setText(String.valueOf(hashtagHolder.getLayoutPosition() + 1));
            // The count text is the preformatted count, a space, then a plural word picked by the
            // raw count narrowed to int.
            hashtagHolder.countText.setText(StringBuilderUtils.release(StringBuilderUtils.obtain().append(hashtag.hashtagPostCountFmt).append(' ').append(ResourceUtils.getQuantityString(R.plurals.ty, ((int)hashtag.hashtagPostCount)))));
            TypedValue typedValue = new TypedValue();
            Context context = hashtagHolder.itemView.getContext();
            Resources.Theme theme = context.getTheme();
            // rows after the first three use a different index color
            if(position > 2) {
                theme.resolveAttribute(R.attr.esi, typedValue, true);
            }
            else {
                theme.resolveAttribute(R.attr.esp, typedValue, true);
            }

            // typedValue.data now holds the color from whichever theme attribute was resolved just
            // above.
            hashtagHolder.indexText.setTextColor(typedValue.data);
            String hashtagName = hashtag.hashtagName;
            String emptyValue = "";
            // Both keyword and displayKeyword carry the raw hashtag name; the link is handed to
            // the click listener below.
            String searchUrl = StringBuilderUtils.release(StringBuilderUtils.obtain().append("aweme://search?keyword=").append(hashtagName).append("&from=").append(emptyValue).append(("&displayKeyword=" + hashtagName)).append("&back_flag=1&in_single_stack=true&extraLogParams=").append(emptyValue));
            // The listener reaches the card through the holder's adapter, so each rebind replaces
            // the previous row's listener.
            ViewHelper.setOnClickListener(new HashTagClickListener(hashtagHolder.adapter.card, hashtag, hashtagHolder, searchUrl), hashtagHolder.itemView);
            ViewGroup.LayoutParams layoutParams = hashtagHolder.itemView.getLayoutParams();
            // Margins are only adjusted when the params are ItemLayoutParams; with any other
            // params the row keeps its margins.
            ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ItemLayoutParams ? ((ViewGroup.MarginLayoutParams)layoutParams) : null;
            // Only row 0 gets a 64dp top margin. Other rows are set back to 0 because recycled
            // holders may previously have been row 0.
            int topMargin = (int)(position == 0 ? ResourceUtils.dpToPx(64.0f) : ResourceUtils.dpToPx(0.0f));
            if(marginParams != null) {
                marginParams.setMargins(marginParams.leftMargin, topMargin, marginParams.rightMargin, marginParams.bottomMargin);
            }

        }
        else if(viewHolder instanceof FooterViewHolder) {
            viewHolder.itemView.findViewById(R.id.icc);
            if(this.footerVisible) {
                ViewHelper.setVisibility(0, viewHolder.itemView);
                return;
            }

            ViewHelper.setVisibility(8, viewHolder.itemView);
        }

    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        if(viewType == 0) {
            LayoutInflater hashtagInflater = ViewHelper.getLayoutInflater(parent.getContext());
            itemView = ViewHelper.inflate(hashtagInflater, R.layout.gm0, parent, false);
            viewHolder = new HashtagViewHolder(this, itemView);
        }
        else if(viewType == 1) {
            LayoutInflater footerInflater = ViewHelper.getLayoutInflater(parent.getContext());
            itemView = ViewHelper.inflate(footerInflater, R.layout.gm1, parent, false);
            viewHolder = new FooterViewHolder(itemView);
        }
        else {
            // Any view type other than the two from getItemViewType is rejected.
            throw new IllegalArgumentException("Invalid view type");
        }

        try {
            View holderView = viewHolder.itemView;
            if(holderView != null) {
                // The view is tagged with the fragment found from the parent. Any failure while
                // looking it up is swallowed, so the holder is still returned.
                holderView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        }
        catch(Throwable ignored) {
        }

        // The parent's hash code is stored as a tag on every created item view.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // a freshly created item view must not already be attached to a parent
            if(viewHolder.itemView.getParent() != null) {
                // Recovery is on unless the setting explicitly turns it off; if the settings
                // lookup throws, it stays on.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    if(!SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)) {
                        catchCrash = false;
                    }
                }
                catch(Exception ignored) {
                }

                // When on, the case is reported and the view is detached from its old parent; when
                // off, the view is returned still attached.
                if(catchCrash) {
                    ErrorReporter.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(viewHolder.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup)viewHolder.itemView.getParent();
                    if(oldParent != null) {
                        ViewHelper.removeView(viewHolder.itemView, oldParent);
                    }
                }
            }
        }
        catch(Exception exception) {
            // Exceptions from the check are reported and logged, not rethrown, so creation still
            // returns the holder.
            ExceptionReporter.report(exception);
            ErrorLogger.log(exception);
        }

        // The created holder's class name is recorded in CrashContext before returning.
        CrashContext.lastViewHolderName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
