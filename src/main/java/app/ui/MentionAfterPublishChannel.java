/*
 * Share-panel item keyed add_mention_after_publish that starts the mention flow for a published
 * video. Its services are resolved once in the constructor from AppServices. A badge display
 * counter is kept in the Keva repo after_publish_mention. isEnabledForShare counts the displays,
 * and onShareStart sets the counter to the limit, so the badge stops after a click or three
 * displays. Preview, long click, cancel, label binding and ordering are delegated to ShareActions.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class MentionAfterPublishChannel implements SharePanelItem {

    public final Aweme aweme;
    public final Keva repo;
    public final MentionCallback mentionCallback;
    public final FeedActionCallback pendingAction;

    public MentionAfterPublishChannel(Aweme aweme) {
        this.aweme = aweme;
        this.repo = Keva.getRepo("after_publish_mention");
        // Either service may be null, and both are checked before use in onShareStart.
        // pendingAction is captured at construction, so a later change in the data manager is not
        // seen by this instance.
        this.mentionCallback = AppServices.INSTANCE.getStoryDataManager();
        this.pendingAction = AppServices.INSTANCE.getStoryDataManager() != null
                ? AppServices.INSTANCE.getStoryDataManager().getPendingAction() : null;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final int getPriority() {
        // Fixed priority of 100, the same as PlaylistShareChannel.
        return 100;
    }

    // The badge is shown at most three times.
    @Override
    public final boolean isEnabledForShare() {
        // Each call that returns true also counts as one display. With a stored 2, it returns true
        // and stores 3; the next call returns false and writes nothing.
        int count = repo.getInt("share_channel_badge_showed_count", 0);
        boolean shouldShow = count < 3;
        if (shouldShow) {
            count++;
            repo.storeInt("share_channel_badge_showed_count", count);
        }

        return shouldShow;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final int getSelectedIconRes() {
        return R.raw.icon_at_fill;
    }

    @Override
    public final int getSortWeight() {
        return R.string.t2h;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_at;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    /**
     * A plain click does nothing here; the mention work happens in onShareStart.
     */
    @Override
    public final void onItemClick(View view, BaseSharePackage bsp) {

    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage bsp) {
        ShareActions.handlePreview(this, view, bsp);
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage bsp) {
        ShareActions.handleShareClick(this, view, bsp);
    }

    /**
     * This key identifies the item; getKey and label both return empty strings.
     */
    @Override
    public final String key() {
        return "add_mention_after_publish";
    }

    @Override
    public final int compareWith(Orientation4 displayContext) {
        return ShareActions.compareWith(displayContext);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final int getLabelRes() {
        // enable is always true here, so this always returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage bsp) {
        // Clicking hides the badge for good.
        repo.storeInt("share_channel_badge_showed_count", 3);
        // The stored 3 equals the limit checked in isEnabledForShare. pendingAction.onStart runs
        // before launchMention, and onMentionPublished runs after it. Each step is skipped when
        // its object is null.
        if (pendingAction != null) {
            pendingAction.onStart();
        }
        if (mentionCallback != null) {
            mentionCallback.launchMention(context, aweme);
        }
        if (mentionCallback != null) {
            mentionCallback.onMentionPublished(aweme);
        }
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage bsp) {

    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage bsp) {
        ShareActions.handleShareCancel(context, bsp, this);
    }

    @Override
    public final void bindLabel(TextView view) {
        ShareActions.bindLabel(this, view);
    }

    @Override
    public final void bindIcon(ImageView image, View view, int channelStatus) {

    }
}
