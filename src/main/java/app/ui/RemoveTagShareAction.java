/*
 * A share-panel entry under the key video_tag_remove. When started, it opens the tag dialog for
 * the video through TagServiceProxy and reports a click_tag_edit event with click_type
 * click_remove. The dialog opens only when the context resolves to a HostActivity, but the event
 * is sent either way. Label, position, preview, long-press and cancel handling go to ShareActions,
 * and the entry is always enabled and visible. aweme may be null, in which case the event uses
 * empty strings for its id and author.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RemoveTagShareAction implements SharePanelItem {
    public final String enterFrom;
    public final String enterMethod;
    public final String anchorType;
    public final Aweme aweme;

    public RemoveTagShareAction(String str, String str2, String str3, Aweme aweme) {
        this.aweme = aweme;
        this.enterFrom = str;
        this.enterMethod = str2;
        this.anchorType = str3;
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_person_x_fill;
    }

    @Override
    public final int getSecondaryIconRes() {
        return R.raw.icon_2pt_person_x_mark;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final int getDisabledFlag() {
        // enable() always returns true, so this flag is always 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getLabelRes() {
        return R.string.tez;
    }

    @Override
    public final int compareWith(SharePanelContext sharePanelContext) {
        return ShareActions.getSharePosition(sharePanelContext);
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleSharePreview(this, view, baseSharePackage);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final ShareChannelType getShareTarget() {
        return ShareChannelType.ShareButton;
    }

    @Override
    public final ItemStyle getItemStyle() {
        return ItemStyle.NORMAL;
    }

    @Override
    public final String key() {
        return "video_tag_remove";
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // Long-press goes through ShareActions.handleShareClick, while onItemClick does nothing in
        // this class.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        // Cancellation is handled entirely by ShareActions, which receives this entry so it can
        // identify the item.
        ShareActions.cancelShare(context, baseSharePackage, this);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        Activity activity = ActivityUtils.getActivity(context);
        // instanceof is false both for null and for other activity types. In those cases no dialog
        // is shown, but the tracking below still runs.
        if (activity instanceof HostActivity) {
            TagServiceProxy.INSTANCE.showTagDialog((HostActivity) activity, this.aweme, this.enterFrom, this.anchorType);
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", this.enterFrom);
        // This entry logs enterMethod under panel_source, whereas the tag-edit entry logs it as
        // enter_method.
        builder.putSanitized("panel_source", this.enterMethod);
        Aweme aweme = this.aweme;
        String str = "";
        String aid;
        // Falls back to an empty group_id when aweme is null and also when its aid is null. For
        // example, a null aweme yields group_id "" and author_id "".
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        builder.putSanitized("group_id", aid);
        Aweme aweme2 = this.aweme;
        if (aweme2 != null) {
            String authorUid = AwemeExtKt.getAuthorUid(aweme2);
            if (authorUid != null) {
                str = authorUid;
            }
        }
        builder.putSanitized("author_id", str);
        // This entry uses the same click_tag_edit event name as the edit entry, and the two are
        // told apart only by click_type click_remove.
        builder.putSanitized("click_type", "click_remove");
        builder.putSanitized("anchor_type", this.anchorType);
        MobUtils.trackEventAll("click_tag_edit", builder.params);
    }
}
