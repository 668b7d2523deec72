/*
 * A RecyclerView adapter that shows suggested topics as rounded chips, each with an optional
 * camera icon and the topic text. onCreateViewHolder builds every row in code and stores the text
 * view on the holder. onBindViewHolder only writes text into that view. Taps go to an
 * ItemClickListener built from the click callback and the owning RecyclerView. Creation also tags
 * the item view, detaches it from any existing parent when a remote setting allows, and records
 * the holder class for crash context.
 */
package app.ui;

import app.listeners.ItemClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddYoursTopicAdapter extends RecyclerAdapter {

    /**
     * Supplies the context for building rows and is passed to each click listener.
     */
    public final RecyclerView recyclerView;
    public final Function1<Integer, Unit> onItemClick;
    public final boolean showIcon;
    public final List<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText> topics;

    public AddYoursTopicAdapter(RecyclerView recyclerView, List topics,
                                Function1<Integer, Unit> onItemClick, boolean showIcon) {
        this.recyclerView = recyclerView;
        this.onItemClick = onItemClick;
        this.showIcon = showIcon;
        // The list is stored as given, not copied, and getItemCount reads its current size.
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddYoursTopicViewHolder vh = (AddYoursTopicViewHolder) holder;
        AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText topic =
                (AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText) ListUtils17.getOrNull(position, topics);
        // Only a present topic with non-empty text changes the row; otherwise the row is left as
        // it was.
        if (topic != null && StringParser.isNotEmpty(topic.text)) {
            ViewUtils5.setVisibility(View.VISIBLE, vh.itemView);
            TuxTextView textView = vh.textView;
            // Null only if the holder was not built by onCreateViewHolder.
            if (textView != null) {
                textView.setText(topic.text);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView rv = this.recyclerView;
        Function1<Integer, Unit> clickCallback = this.onItemClick;
        boolean showIcon = this.showIcon;

        Context context = rv.getContext();
        LinearLayout container = new LinearLayout(context);
        // -2 width is WRAP_CONTENT and -1 height is MATCH_PARENT, so each chip fills the list's
        // height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -1);
        container.setPadding(ButtonDimenTokens.getPaddingToken(), ButtonDimenTokens.getVerticalPaddingToken(),
                ButtonDimenTokens.getPaddingToken(), ButtonDimenTokens.getVerticalPaddingToken());
        lp.gravity = Gravity.CENTER;
        container.setOrientation(LinearLayout.HORIZONTAL);
        ViewUtils5.setLayoutParams(container, lp);

        // Rounded 8 dp background colored from theme attribute du.
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.backgroundAttr = R.attr.du;
        bgBuilder.cornerRadius = DpConverter2.dpToPx(8);
        Drawable bg = bgBuilder.build(context);
        container.setBackground(bg);

        AddYoursTopicViewHolder vh = new AddYoursTopicViewHolder(container);

        // The icon is added before the text so it leads; without it the text is the only child and
        // gets no start margin.
        if (showIcon) {
            TuxIconView icon = new TuxIconView(context, null, R.attr.xb);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                    ButtonDimenTokens.getIconSizeToken(), ButtonDimenTokens.getIconSizeToken());
            iconLp.gravity = Gravity.CENTER_VERTICAL;
            ViewUtils5.applyLayoutParams(icon, iconLp);
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.iconRes = R.raw.icon_camera_plus_fill;
            iconBuilder.tintColorRes = R.attr.e5;
            icon.setTuxIcon(iconBuilder);
            container.addView(icon);
        }

        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        // The text also fills the row height and is centered, so it lines up with the vertically
        // centered icon.
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(-2, -1);
        if (showIcon) {
            textLp.setMarginStart(ButtonDimenTokens.getIconSpacingToken());
        }
        ViewUtils5.applyMarginLayoutParams(textView, textLp);
        textView.setTuxFont(62);
        textView.setTextColorRes(R.attr.e5);
        textView.setGravity(Gravity.CENTER);
        vh.textView = textView;
        container.addView(textView);

        // The listener gets the Int callback and the RecyclerView; ItemClickListener decides what
        // Int it passes.
        ItemClickListener clickListener = new ItemClickListener(clickCallback, rv, 2);
        ViewUtils5.setItemClickAction(container, clickListener);

        // Any failure while tagging is swallowed, so tagging never stops the holder from being
        // created.
        try {
            View itemView = vh.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.buildTag(parent));
            }
        } catch (Throwable ignored) {
        }

        // Tags the view with the hash code of the parent that created it.
        vh.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // RecyclerView cannot add a view that already has a parent, so a container that
            // somehow has one is handled here.
            if (vh.itemView.getParent() != null) {
                boolean enableHook = true;
                try {
                    // If reading the setting throws, the hook stays on through its default of
                    // true.
                    SettingsManager.LIZLLL();
                    enableHook = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored2) {
                }
                if (enableHook) {
                    // Logs the holder class, parent class and view type before the view is
                    // detached from its current parent.
                    ErrorReporter22.report(
                            new StringBuffer()
                                    .append("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(AddYoursTopicViewHolder.class.getName())
                                    .append(" parent ")
                                    .append(parent.getClass().getName())
                                    .append(" viewType ")
                                    .append(viewType)
                                    .toString()
                    );
                    ViewGroup vg = (ViewGroup) vh.itemView.getParent();
                    if (vg != null) {
                        ViewUtils5.removeFromParent(vh.itemView, vg);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the hook is reported and logged, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorLogger3.log(e);
        }
        // Records this holder class as the last one created.
        CrashContext.lastViewHolder = AddYoursTopicViewHolder.class.getName();
        return vh;
    }
}
