/*
 * Report entry of the video share panel that logs the tap and then routes it by the state of the
 * video. onPanelShow logs an entrance-show event. onShareStart builds the "report" parameter set,
 * adding series fields from SeriesCommonETServiceProxy and an is_ads flag, and logs it. It then
 * chooses an action: private playable videos open an IM chat activity for types 501, 504 and 502,
 * or go to AwemeActionLogger.handleDelete for other types. Other playable videos either post a
 * VideoEvent on the bus when the position is 0, or call ShareDependService.startReport.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.MemeRegInfo;
import com.ss.android.ugc.aweme.feed.model.MemeVideoReg;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;
import com.ss.android.ugc.aweme.share.ShareDependService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

// Fichier : app/ui/ReportShareRouterItem.java
public class ReportShareRouterItem implements SharePanelItem {

    public final Aweme aweme;
    /**
     * May be null; dispatchReport then builds its event but posts nothing, while handleDelete
     * receives the null bus as given.
     */
    public final EventBus7<VideoEvent> eventBus;
    public final String enterFrom;
    public final String panelSource;
    /**
     * activity and fragment are null when the four-argument constructor is used; the chat branches
     * of onShareStart need activity, and fragment only supplies its arguments Bundle.
     */
    public final Activity activity;
    public final Fragment fragment;


    /**
     * Returned by getDefaultPosition.
     */
    public static final int DEFAULT_POSITION = 0;

    // --- Constructeurs ---

    public ReportShareRouterItem(Aweme aweme, EventBus7 eventBus, String enterFrom, String panelSource) {
        // Delegates with null activity and fragment, so items built this way never open the chat
        // screen for private videos.
        this(aweme, eventBus, enterFrom, panelSource, null, null);
    }

    public ReportShareRouterItem(Aweme aweme, EventBus7<VideoEvent> eventBus, String enterFrom, String panelSource, Activity activity, Fragment fragment) {
        this.aweme = aweme;
        this.eventBus = eventBus;
        this.enterFrom = enterFrom;
        this.panelSource = panelSource;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onPanelShow() {
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("scene", "video_share_panel");
        // The scene value is fixed, so every entrance-show event from this item reports
        // "video_share_panel".
        EventLogger13.trackEventAll("tns_report_entrance_show", params.params);
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final int getDefaultPosition() {
        return DEFAULT_POSITION;
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    /**
     * Déclenche l'événement de signalement de la vidéo via l'EventBus.
     */
    public void dispatchReport() {
        // The video is wrapped with type code 1; panelSource goes into rank and enterFrom into
        // order for whoever receives the event.
        VideoEvent event = new VideoEvent(1, aweme);
        event.rank = panelSource;
        event.order = enterFrom;
        if (eventBus != null) {
            eventBus.postEvent(event);
        }
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        // The position is taken before logging because it later picks between posting to the event
        // bus and calling startReport.
        int position = ContextUtils3.getPosition(context, aweme);

        ParamsBuilder builder = new ParamsBuilder();

        builder.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        builder.putSanitized("enter_from", enterFrom);
        builder.putSanitized("group_id", AwemeIdUtils.getGroupId(aweme));

        String parsedLogPb = ServiceHolder2.INSTANCE.parseLogPb(AwemeIdUtils.getLogPb(aweme));
        builder.putSanitized("log_pb", parsedLogPb);
        builder.putSanitized("panel_source", panelSource);

        AwemeLogger2.fillParams(builder, aweme, null);

        FollowStatusHelper2.addFollowStatus(aweme, builder);

        // From here on fields go to the builder returned by appendParams, and it is that builder's
        // params that get logged, so the fields written above reach the event only through it.
        ParamsBuilder innerBuilder = SeriesCommonETServiceProxy.appendParams(builder, aweme);
        String searchId = sharePackage.extras.getString("search_id");
        if (searchId != null) innerBuilder.putString("search_id", searchId);

        SearchServiceDelegate delegate = SearchServiceDelegate.INSTANCE;
        delegate.trackSearchParams(aweme, enterFrom, innerBuilder);

        innerBuilder.putInt(aweme.getIsCommentPostVideo() ? 1 : 0, "is_comment_post_video");

        MemeRegInfo memeReg = aweme.memeRegInfo;
        MemeVideoReg memeVideoReg;
        int isMeme = (memeReg != null && (memeVideoReg = memeReg.getMemeVideoReg()) != null)
                ? memeVideoReg.isMeme() : 0;
        innerBuilder.putInt(isMeme, "is_meme");

        MemeRegInfo memeReg2 = aweme.memeRegInfo;
        MemeVideoReg memeVideoReg2;
        // Same fallback as is_meme, written as one expression: 0 unless memeRegInfo and its
        // MemeVideoReg are both non-null.
        int canBoost = (memeReg2 != null && (memeVideoReg2 = memeReg2.getMemeVideoReg()) != null)
                ? memeVideoReg2.getCanBoostMeme() : 0;
        innerBuilder.putInt(canBoost, "can_boost_meme");

        // is_ads is stored as the string "1" or "0", unlike the int flags above.
        innerBuilder.putString("is_ads", aweme.isAd() ? "1" : "0");

        EventLogger13.trackEventAll("report", innerBuilder.params);

        // When the video has no playable content, the method ends after logging and no report flow
        // starts.
        if (AwemeContentChecker.hasPlayableContent(aweme)) {
            if (AwemeFilter5.isPrivateVideo(aweme)) {
                // Types 501 and 504 share the picture branch, 502 has its own branch, and any
                // other type falls to handleDelete.
                switch (aweme.getAwemeType()) {
                    case 501:
                    case 504: {
                        if (this.activity != null) {
                            IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();

                            // The fragment's arguments are forwarded when a fragment exists,
                            // otherwise null is passed.
                            imChatService.openChatActivity(
                                    this.activity,
                                    "view_picture",
                                    (this.fragment != null ? this.fragment.getArguments() : null)
                            );
                        }
                        break;
                    }
                    case 502: {
                        if (this.activity != null) {
                            IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();

                            imChatService.openChatActivity(
                                    this.activity,
                                    "view_private_video",
                                    (this.fragment != null ? this.fragment.getArguments() : null)
                            );
                        }
                        break;
                    }
                    default: {
                        // Every argument after eventBus is null except the fixed trailing value
                        // 2040, which is passed as it stands.
                        AwemeActionLogger.handleDelete(
                                context,
                                aweme,
                                eventBus,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                2040
                        );
                    }
                }
            } else {
                // For example, a position of 0 from ContextUtils3 posts a VideoEvent on the bus,
                // while a position of 3 starts the report flow with position 3.
                if (position == 0) {
                    this.dispatchReport();
                } else if (aweme != null) {
                    ShareDependService service = ShareDependServiceImpl.getService();

                    // This overload takes ten arguments; the last is explore_from_group_id from
                    // the package extras, or "" when that extra is absent.
                    service.startReport(
                            aweme,
                            this.enterFrom,
                            context,
                            "",
                            this.enterFrom,
                            "",
                            "",
                            position,
                            null,
                            sharePackage.extras.getString("explore_from_group_id", "")
                    );
                }
            }
        }
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage sharePackage) {
        // Cancelling goes through ShareActions with this item, the same path the panel hooks below
        // use.
        ShareActions.cancelShare(context, sharePackage, this);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage sharePackage) {
        ShareActions.handleShareClick(this, view, sharePackage);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage sharePackage) {
        ShareActions.handlePreview(this, view, sharePackage);
    }

    @Override
    public final int getLabelRes() {
        // enable() in this class always returns true, so this always yields 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final String key() {
        return "report";
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final String getSubLabel() {
        return "";
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_2pt_flag;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_flag_fill;
    }

    @Override
    public final boolean isSelected() {
        return true;
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final void bindIcon(ImageView iconView, View dragView, int position) {
    }

    @Override
    public final void bindLabel(TextView labelVt) {
        // Binding is delegated, so this item sets no label text itself; label() returns "".
        ShareActions.bindLabel(this, labelVt);
    }

    @Override
    public final int getSortWeight() {
        return R.string.r6a;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final float getAlpha() {
        return -1.0F;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final int compareWith(Orientation4 pos) {
        // The comparison is decided by ShareActions from the other position alone, without using
        // any field of this item.
        return ShareActions.compareOrientation(pos);
    }

    @Override
    public final boolean isHidden() {
        return false;
    }
}
