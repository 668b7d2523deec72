/*
 * Maps a PackagePageState2 onto PackagePageViewHolder views. It reads the anchor and subscriber
 * count through three nullable layers, loads the avatar into titleView and puts string g13 in
 * pageLayout. Then it hides countView or fills it with plural ek. Both branches end with
 * adjustSectionConstraints. Constraints are set after the visibility change, so they match the
 * count's new state.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.pgc_sub.PGCTemplateListData;

// PgcSubscriberCountBinder: reads the anchor and subscriber count from the
// PGC template list data, loads the avatar, sets the anchor text, shows the
// count only when it is at least 5, and re-applies the section constraints.

public final class PgcSubscriberCountBinder extends Lambda implements Function1 {

    public final PackagePageViewHolder holder;

    public PgcSubscriberCountBinder(PackagePageViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        PackagePageState2 state = (PackagePageState2) obj;
        // These defaults stay when the state, its extra data or the template list is null: no
        // anchor and a count of 0, which takes the hidden-count branch.
        long subscriberCount = 0;
        User anchor = null;

        if (state != null) {
            PgcExtraCallbackData extra = state.extraData;
            if (extra != null) {
                PGCTemplateListData listData = extra.templateListData;
                if (listData != null) {
                    anchor = listData.anchorDetail;
                    subscriberCount = listData.subscriberCount;
                }
            }
        }

        // Size 64 is passed straight to the loader; it targets titleView, while the name text goes
        // to pageLayout.
        AvatarImageBinder.loadAvatar(64, anchor, holder.titleView);
        // Show anchor name
        String text = DisplayUtils.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.g13, UserNameFormatter.format(anchor));
        holder.pageLayout.setText(text);

        // Threshold example: a count of 4 hides countView, and 5 shows it with plural text.
        if (subscriberCount < 5) {
            ScalableTextView2 countView = holder.countView;
            if (countView != null) {
                LiveUtilsKt.setGone(countView);
            }
            PackagePageViewHolder.adjustSectionConstraints(holder.layout, holder.pageLayout, holder.countView);
        } else {
            ScalableTextView2 countView = holder.countView;
            if (countView != null) {
                LiveUtilsKt.setVisible(countView);
            }
            TextView tv = holder.countView;
            // The int cast only picks the plural form; the full long is the format argument.
            String countText = DisplayUtils.getQuantityStringFormatted(
                    com.ss.android.ugc.tiktok.lite.R.plurals.ek, (int) subscriberCount, subscriberCount);
            // A null formatted string is shown as empty text instead.
            String content = countText != null ? countText : "";
            tv.setText(content);
            // Runs after setVisible, so the constraints see the count as shown.
            PackagePageViewHolder.adjustSectionConstraints(
                    holder.layout, holder.pageLayout, holder.countView);
        }
        return Unit.INSTANCE;
    }
}
