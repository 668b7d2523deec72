/*
 * Wraps one video (Aweme) as a fixed "report" entry of a share panel. Most panel methods return
 * constants, and the label, cancel, long-click, preview and ordering hooks are delegated to
 * ShareActions. The real work is in onShareStart: it gathers author, group, log_pb, follow, search
 * and meme fields into a ParamsBuilder and sends them as a "report" event. It then hands the video
 * and its position from ContextUtils3 to ShareDependService.startReport. enterFrom and panelSource
 * are fixed empty strings, so every event and report started here carries "" for both.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.MemeRegInfo;
import com.ss.android.ugc.aweme.feed.model.MemeVideoReg;
import com.ss.android.ugc.aweme.share.ShareDependService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

// Fichier : app/ui/ReportShareItem2.java
public final class ReportShareItem2 implements SharePanelItem {

    public final Aweme aweme;

    /**
     * Set to "" at declaration and final, so the constructor cannot change it; it fills enter_from
     * in the event and two arguments of startReport.
     */
    public final String enterFrom = "";
    public final String panelSource = "";

    // Constructeur
    public ReportShareItem2(Aweme aweme) {
        this.aweme = aweme;
    }

    // --- Implémentation SharePanelItem ---
    @Override
    public boolean enable() { return true; }

    @Override
    public String label() { return ""; }

    @Override
    public String getSubLabel() { return ""; }

    @Override
    public void bindIcon(ImageView view, View itemView, int position) {}

    /**
     * Label binding, cancel, long-click, preview and compareWith all hand this item to
     * ShareActions rather than holding their own logic.
     */
    @Override
    public void bindLabel(TextView view) { ShareActions.bindLabel(this, view); }

    @Override
    public int getSortWeight() { return R.string.r6a; }

    @Override
    public boolean isSelected() { return true; }

    @Override
    public boolean isVisible() { return true; }

    @Override
    public float getAlpha() { return -1.0F; }

    @Override
    public int getPriority() { return 100; }

    @Override
    public boolean isRecommended() { return false; }

    @Override
    public int compareWith(Orientation4 other) { return ShareActions.compareOrientation(other); }

    @Override
    public boolean isHidden() { return false; }

    @Override
    public void onPanelShow() {}

    @Override
    public ItemStyle2 getPlatform() { return ItemStyle2.NORMAL; }

    @Override
    public ShareChannelType2 getShareTarget() { return ShareChannelType2.ShareButton; }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public boolean isEnabledForShare() { return false; }

    @Override
    public void onShareStart(Context context, BaseSharePackage sharePackage) {
        // The position is read first but used only at the end, as the position argument of
        // startReport.
        int position = ContextUtils3.getPosition(context, aweme);

        ParamsBuilder builder = new ParamsBuilder();

        builder.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        builder.putSanitized("enter_from", enterFrom);
        builder.putSanitized("group_id", AwemeIdUtils.getGroupId(aweme));

        // The raw log_pb of the video is parsed through ServiceHolder2 before it is stored, so the
        // event carries the parsed form.
        String parsedLogPb = ServiceHolder2.INSTANCE.parseLogPb(AwemeIdUtils.getLogPb(aweme));
        builder.putSanitized("log_pb", parsedLogPb);
        builder.putSanitized("panel_source", panelSource);

        AwemeLogger2.fillParams(builder, aweme, null);

        FollowStatusHelper2.addFollowStatus(aweme, builder);

        // search_id is added only when the share package extras hold one; with no such extra the
        // key is left out of the event.
        String searchId = sharePackage.extras.getString("search_id");
        if (searchId != null) builder.putString("search_id", searchId);

        SearchServiceDelegate delegate = SearchServiceDelegate.INSTANCE;
        delegate.trackSearchParams(aweme, enterFrom, builder);

        // putInt takes the value first and the key second, so a comment-post video logs
        // is_comment_post_video as 1, any other as 0.
        builder.putInt(aweme.getIsCommentPostVideo() ? 1 : 0, "is_comment_post_video");

        MemeRegInfo memeReg = aweme.memeRegInfo;
        MemeVideoReg memeVideoReg;
        // Both memeRegInfo and its MemeVideoReg must be non-null to read isMeme; if either is null
        // the flag falls back to 0.
        int isMeme = (memeReg != null && (memeVideoReg = memeReg.getMemeVideoReg()) != null)
                ? memeVideoReg.isMeme() : 0;
        builder.putInt(isMeme, "is_meme");

        // canBoost follows the same null chain with nested checks and stays 0 unless both levels
        // are present.
        int canBoost = 0;
        MemeRegInfo memeReg2 = aweme.memeRegInfo;
        if (memeReg2 != null) {
            MemeVideoReg memeVideoReg2 = memeReg2.getMemeVideoReg();
            if (memeVideoReg2 != null) {
                canBoost = memeVideoReg2.getCanBoostMeme();
            }
        }

        builder.putInt(canBoost, "can_boost_meme");

        // The event is sent before the report flow starts, so it is logged even if startReport
        // then fails.
        EventLogger13.trackEventAll("report", builder.params);

        ShareDependService service = ShareDependServiceImpl.getService();

        // This call passes eleven arguments: enterFrom appears as both the second and fifth, the
        // position sits ninth, and the last two are null.
        service.startReport(
                aweme,
                enterFrom,
                context,
                "",
                enterFrom,
                "",
                "",
                "",
                position,
                null,
                null
        );
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage sharePackage) {}

    @Override
    public void onShareCancel(Context context, BaseSharePackage sharePackage) {
        ShareActions.cancelShare(context, sharePackage, this);
    }

    @Override
    public void onReset() {}

    @Override
    public void onItemClick(View view, BaseSharePackage sharePackage) {}

    @Override
    public void onItemLongClick(View view, BaseSharePackage sharePackage) {
        ShareActions.handleShareClick(this, view, sharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage sharePackage) {
        ShareActions.handlePreview(this, view, sharePackage);
    }

    @Override
    public int getLabelRes() {
        // enable() here returns true in every case, so this always yields 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public String key() { return "report"; }

    @Override
    public int getTitleRes() { return R.raw.icon_2pt_flag; }

    @Override
    public int getIconRes() { return R.raw.icon_flag_fill; }

}
