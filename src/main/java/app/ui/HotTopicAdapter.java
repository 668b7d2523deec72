/*
 * Feeds the list of HOT suggested topics from the shared topic holder into a RecyclerView.
 * onCreateViewHolder builds each item in code: a padded, rounded FrameLayout that starts hidden,
 * holds one centered TuxTextView and carries a click listener. onBindViewHolder looks up the same
 * HOT list by position and, when the topic has non-empty text, shows the item and sets its label.
 * The item count and each bind read the list afresh, so changes to the holder's map show up on the
 * next layout pass.
 */
package app.ui;

import listeners.ViewClickListener;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class HotTopicAdapter extends RecyclerAdapter {

    /**
     * Supplies the Context for the views this adapter creates. It is also passed to the click
     * listener.
     */
    public final FadingEdgeRecyclerView2 parentView;
    /**
     * Holds the topicsByType map that both getItemCount and onBindViewHolder read under
     * TopicCategory.HOT.
     */
    public final AddYoursTopicViewHolder2 topicViewModel;

    public HotTopicAdapter(AddYoursTopicViewHolder2 addYoursTopicViewHolder, FadingEdgeRecyclerView2 fadingEdgeRecyclerView) {
        parentView = fadingEdgeRecyclerView;
        topicViewModel = addYoursTopicViewHolder;
    }

    @Override
    public int getItemCount() {
        List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic> topicList = topicViewModel.topicsByType.get(TopicCategory.HOT);
        // With no HOT entry in the map, the count is 0, so the list shows no items.
        return topicList != null ? topicList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
        AddYoursStickerTopicRepoApi.AddYoursSuggestTopic suggestTopic = null;
        List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic> topicList = topicViewModel.topicsByType.get(TopicCategory.HOT);
        String text = null;
        // A missing list or a null element at this position leaves suggestTopic null, which causes
        // the early return below.
        if (topicList != null && (suggestTopic = ListProtector.get(topicList, i)) != null) {
            text = suggestTopic.getText();
        }
        // On a skipped bind the view is left untouched, so a freshly created item stays hidden.
        if (!StringParser.isNotEmpty(text) || suggestTopic == null) {
            return;
        }
        // The value 0 is View.VISIBLE. Binding is what reveals the item, which was created with
        // visibility GONE.
        ViewUtils.setVisibility(0, topicViewHolder.itemView);
        final TextView textView = topicViewHolder.textView;
        if (textView != null) {
            textView.setText(suggestTopic.getText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FrameLayout frameLayout = new FrameLayout(parentView.getContext());
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the item is as wide as its text and as tall
        // as its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -1);
        // An 8dp padding is applied on all four sides, converted to pixels and rounded.
        int padding = DimensionUtils.roundToInt(DpConverter.dpToPx(8));
        frameLayout.setPadding(padding, padding, padding, padding);
        params.gravity = Gravity.CENTER;
        ViewUtils.setLayoutParams(frameLayout, params);
        // The value 8 is View.GONE. Items remain hidden until onBindViewHolder finds text for
        // them.
        ViewUtils.setVisibilityGone(8, frameLayout);
        // Builds a background with 8dp rounded corners, filled with a color taken from a theme
        // attribute.
        GradientDrawableBuilder gradientDrawable = new GradientDrawableBuilder();
        gradientDrawable.fillColorRes = com.ss.android.ugc.tiktok.lite.R.attr.du;
        gradientDrawable.cornerRadius = DpConverter.dpToPx(8);
        frameLayout.setBackground(gradientDrawable.build(frameLayout.getContext()));
        TuxTextView tuxTextView = new TuxTextView(parentView.getContext(), null, 6, 0);
        ViewUtils.applyLayoutParams(tuxTextView, new FrameLayout.LayoutParams(-2, -1));
        tuxTextView.setTuxFont(62);
        tuxTextView.setTextColorRes(com.ss.android.ugc.tiktok.lite.R.attr.e5);
        tuxTextView.setGravity(Gravity.CENTER);
        frameLayout.addView(tuxTextView);
        // The same click listener type is attached to every item, built from the topic holder and
        // the parent view.
        ViewUtils.setClickListener(frameLayout, new ViewClickListener(topicViewModel, parentView, 1));
        TopicViewHolder topicViewHolder = new TopicViewHolder(frameLayout);
        // onBindViewHolder reads the label through this field instead of searching the view tree.
        topicViewHolder.textView = tuxTextView;
        try {
            View view = topicViewHolder.itemView;
            if (view != null) {
                // Any failure while copying the parent's resolved tag onto the item is swallowed,
                // so creation carries on without the tag.
                view.setTag(R.id.ec2, ViewTagHelper.resolveTag(viewGroup));
            }
        } catch (Throwable e) {
        }
        // Tags the item with the hash of the parent that created it.
        topicViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // The guard only acts when the new item is already attached to a parent.
            if (topicViewHolder.itemView.getParent() != null) {

                boolean isEnabled;
                try {
                    SettingsManager.getInstance().getClass();
                    // The settings flag defaults to true. If reading it throws, the guard stays on
                    // as well.
                    isEnabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                    isEnabled = true;
                }

                if (isEnabled) {

                    // Reports the holder class, the parent class and the view type, for example
                    // ending in "viewType 0", before the item is detached.
                    ErrorReporter.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(TopicViewHolder.class.getName())
                                    .append(" parent ")
                                    .append(viewGroup.getClass().getName())
                                    .append(" viewType ")
                                    .append(i)
                                    .toString()
                    );

                    ViewGroup parent = (ViewGroup) topicViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(topicViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the guard is both reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e);
            ExceptionLogger.log(e);
        }

        // Records which holder class was created last, and this is done on every successful
        // creation.
        CrashContext.holderName = TopicViewHolder.class.getName();
        return topicViewHolder;
    }
}
