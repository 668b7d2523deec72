/*
 * Feeds a RecyclerView of sticker items, with an optional extra entry (bizItem) ahead of them.
 * When the feature flag is on and an entry exists, item lookups are shifted by one and the entry's
 * position gets the entry's view type. Type 1 builds a DismissableViewHolder whose dismissal nulls
 * bizItem and notifies the removal. Otherwise view types are one of two layout ids chosen by
 * isWide. Every created holder's view is tagged, and if it still has a parent it is reported and
 * detached before being returned.
 */
package app.ui;

import Y.ACListenerS110S0200000_10;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class EmojiPanelAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Always -1; it is passed to each EmojiTextHolder.
     */
    public final int defaultSpan;
    public final ArrayList<MixedStickerItem> items = new ArrayList<>();
    public final int mode;
    public final Aweme aweme;
    public final int columns;
    public final PanelHost host;
    /**
     * Optional extra entry that counts as one extra item. It is set to null when dismissed through
     * EmojiPanelAdapterRef.
     */
    public BizItem bizItem;
    /**
     * Chooses between the two item layout ids in getItemViewType. Together with mode 2, it also
     * selects the wide holder in onCreateViewHolder.
     */
    public boolean isWide;

    /**
     * Maps an adapter position to an item. Returns null when the shifted index is outside the
     * list.
     */
    public MixedStickerItem getItemAt(int index) {
        // With the flag off, the extra entry is not accounted for and ListProtector performs the
        // lookup.
        if (!FeatureFlag.isEnabled()) {
            return ListProtector.get(items, index);
        }
        // The shift assumes the entry sits before every item. Adapter position 3 maps to index 2,
        // and position 0 becomes -1, which lands in the catch and returns null.
        if (bizItem != null) {
            index--;
        }
        try {
            return items.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the extra entry; for example, 5 items plus an entry gives 6.
        int count = bizItem == null ? 0 : 1;
        return count + (items != null ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With an entry present, only the entry's position gets its type. Every other position
        // returns 0, which matches neither layout id, so onCreateViewHolder builds an
        // EmojiTextHolder for it.
        if (FeatureFlag.isEnabled() && bizItem != null) {
            return bizItem.getPosition() == position ? bizItem.getType() : 0;
        }
        // Without an entry, or with the flag off, the type is a layout id, using the wide one when
        // isWide is set.
        return isWide ? R.layout.c5a : R.layout.c5_;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item holders read data through getItemAt, which applies the entry offset. The
        // dismissable holder reads bizItem instead.
        if (holder instanceof EmojiTextHolder) {
            MixedStickerItem item = getItemAt(position);
            EmojiTextHolder textHolder = (EmojiTextHolder) holder;
            if (item != null) {
                textHolder.item = item;
                // Text is replaced only for a non-empty title, but the content description is set
                // even when the title is empty.
                if (!TextUtils.isEmpty(item.title)) {
                    textHolder.textView.setText(item.title);
                }
                holder.itemView.setContentDescription(item.title);
            } else {
                textHolder.getClass();
            }
        } else if (holder instanceof EmojiViewHolder4) {
            MixedStickerItem item = getItemAt(position);
            EmojiViewHolder4 emojiHolder = (EmojiViewHolder4) holder;
            if (item == null) {
                emojiHolder.getClass();
                return;
            }
            emojiHolder.item = item;
            if (!TextUtils.isEmpty(item.title)) {
                // Every text view in the holder shows the same title.
                for (TextView emojiText : emojiHolder.textViews) {
                    emojiText.setText(item.title);
                }
            }
        } else if (holder instanceof DismissableViewHolder) {
            DismissableViewHolder dismissHolder = (DismissableViewHolder) holder;
            // Stored on the holder so a later dismissal can report through the entry's tracker.
            dismissHolder.bizItem = bizItem;
            // Only profile entries whose item view implements UserBindable are bound; any other
            // entry gets no binding.
            if (bizItem instanceof ProfileBizItem) {
                View itemView = dismissHolder.itemView;
                if (itemView instanceof UserBindable) {
                    UserBindable userView = (UserBindable) itemView;
                    if (userView != null) {
                        ProfileBizItem profileItem = (ProfileBizItem) bizItem;
                        // onShow is called on every bind of this position, not once per entry.
                        profileItem.trackable.onShow();
                        // The callback wraps dismissHolder.dismissBizVH, so a dismissal raised by
                        // the bound view removes the entry.
                        userView.bindUser(profileItem.user, new DismissBizVHAdapter(dismissHolder));
                        ViewUtils.post(
                                new ACListenerS110S0200000_10(dismissHolder, bizItem, 33),
                                dismissHolder.itemView);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This result decides whether MethodIDManager.LJ is called just before returning.
        boolean isBlock = MethodIDManager.LJI(202343);
        RecyclerView.ViewHolder holder;
        // Type 1 is the profile entry's type. Its layout id comes from bizItem, which must be
        // non-null at this point.
        if (FeatureFlag.isEnabled() && viewType == 1) {
            LayoutInflater inflater = ViewUtils.layoutInflater(parent.getContext());
            int layoutId = bizItem.getLayoutId();
            View itemView = ViewUtils.inflate(inflater, layoutId, parent, false);
            holder = new DismissableViewHolder(itemView, new EmojiPanelAdapterRef(this));
        } else if (isWide && mode == 2 && viewType == R.layout.c5a) {
            View pvMinipView = ViewInflater.inflate(parent.getContext(), R.layout.c5a, parent, false);
            holder = new EmojiViewHolder4(pvMinipView, host, mode, aweme);
        } else {
            View itemView = ViewInflater.inflate(parent.getContext(), R.layout.c5_, parent, false);
            holder = new EmojiTextHolder(itemView, host, defaultSpan, columns, mode, aweme);
        }
        View view2;
        try {
            view2 = holder.itemView;
            if (view2 != null) {
                // Failures while tagging are swallowed so that holder creation still succeeds.
                view2.setTag(R.id.ec2, ViewTagHelper.find(parent));
            }
        } catch (Throwable e) {
        }
        // Records the hash code of the parent this view was created for.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // A freshly created view should have no parent. If it has one and the setting allows
            // it, the case is reported and the view is detached; the setting defaults to true,
            // including when reading it fails. A view can have only one parent, so adding it to
            // the list would otherwise fail.
            if (holder.itemView.getParent() != null) {
                boolean isEnabled = true;
                try {
                    isEnabled = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (isEnabled) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(holder.getClass().getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter.reportMessage(sb.toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in this check is reported to both reporters and swallowed, so the holder
            // is still returned.
            ExceptionReporter.report(e);
            ErrorReporter5.report(e);
        }
        // Stores the most recently created holder class name in a static field.
        CrashContext.holderClassName = holder.getClass().getName();
        if (isBlock) {
            MethodIDManager.LJ();
        }
        return holder;
    }

    /**
     * The item list starts empty, and the owner fills it and notifies. wide is unboxed, so passing
     * a null Boolean throws NullPointerException.
     */
    public EmojiPanelAdapter(
            PanelHost host, ProfileBizItem profileBizItem, int columns, int mode, Aweme aweme, Boolean wide) {
        this.host = host;
        defaultSpan = -1;
        this.mode = mode;
        this.columns = columns;
        this.aweme = aweme;
        bizItem = profileBizItem;
        isWide = wide;
    }
}
