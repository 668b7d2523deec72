/*
 * Adapts four-argument callbacks to actions on one owner: an EcTakePhotoActivity, an
 * ExtendAlbumAssem or a VideoReviewStatusVM. The id chooses the branch and decides how the untyped
 * arguments are cast. Ids 0 and 4 open a recommended item on the activity with different page
 * types, and ids 1 and 2 look up IEcPreviewViewAbility in the assem's scope to preview an item or
 * select media. Id 3 handles a tap on a muted video's review status and then logs an analytics
 * event. The constructor used must match the id, because owner is cast without checks.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem;
import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.OriginalAudioStruct;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.port.IReplaceMusicDownloadService;
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService;
import com.ss.android.ugc.aweme.shortvideo.model.PageType;

import java.util.List;

import kotlin.Unit;

public class RecommendActionLambda extends LambdaBase implements QuadFunction {
    public final int id;

    public Object owner;

    public RecommendActionLambda(ExtendAlbumAssem extendAlbumAssem, int i) {
        super(4);
        this.id = i;
        this.owner = extendAlbumAssem;
    }

    public RecommendActionLambda(EcTakePhotoActivity activity, int i) {
        super(4);
        this.id = i;
        this.owner = activity;
    }

    public RecommendActionLambda(VideoReviewStatusVM videoReviewStatusVM, int i) {
        super(4);
        this.id = i;
        this.owner = videoReviewStatusVM;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            // The first argument is ignored and the third is only converted to int and dropped;
            // the cast still throws if obj3 is not a Number.
            case 0:
                SysRecommendFeedItem item = (SysRecommendFeedItem) obj2;
                ((Number) obj3).intValue();
                ((EcTakePhotoActivity) this.owner).openRecommendItem(item, PageType.RECOMMEND, (String) obj4);
                return Unit.INSTANCE;
            case 1:
                SysRecommendFeedItem item2 = (SysRecommendFeedItem) obj2;
                ((Number) obj3).intValue();
                String str = (String) obj4;
                // The ability may be missing from the scope, in which case the call does nothing
                // and still returns Unit.
                IEcPreviewViewAbility ability = AbilityRegistry.findAbility(AbilityRegistry.getScope((ExtendAlbumAssem) this.owner), IEcPreviewViewAbility.class, null);
                if (ability == null) {
                    return Unit.INSTANCE;
                }
                ability.previewRecommendItem(item2, PageType.RECOMMEND, str);
                return Unit.INSTANCE;
            case 2:
                MediaModel mediaModel = (MediaModel) obj;
                // The second argument is the index handed to selectMedia; the third is read as a
                // long and discarded.
                int intValue3 = ((Number) obj2).intValue();
                ((Number) obj3).longValue();
                IEcPreviewViewAbility ability2 = AbilityRegistry.findAbility(AbilityRegistry.getScope((ExtendAlbumAssem) this.owner), IEcPreviewViewAbility.class, null);
                if (ability2 != null) {
                    ability2.selectMedia(intValue3, mediaModel);
                }
                return Unit.INSTANCE;
            // Arguments: a context for feed parameters, the clicked view whose own context is used
            // for routing, a URL string, and a flag where true means open the violation details.
            case 3:
                Context context = (Context) obj;
                View view = (View) obj2;
                String str3 = (String) obj3;
                boolean booleanValue = (Boolean) obj4;
                VideoReviewStatusVM videoReviewStatusVM = (VideoReviewStatusVM) this.owner;
                Context viewContext = view.getContext();
                VideoItemParams itemParams = (VideoItemParams) videoReviewStatusVM.getItem();
                // Fallback enter method for replaceMusic when MusicReplaceUtils returns null.
                String str2 = "";
                // A missing item or aweme ends the call without navigation or logging.
                if (itemParams != null) {
                    Aweme aweme = itemParams.getAweme();
                    if (aweme != null) {
                        // Restricted awemes return before any navigation or logging.
                        if (AwemePermissionUtils.isRestricted(aweme)) {
                            return Unit.INSTANCE;
                        }
                        FeedParam feedParam = PlaylistSearchHelper.getFeedParam(context);
                        List<Integer> list = VideoReviewStatusVM.STATUS_CODES;
                        // With the flag true the URL opens through the webview route, but only if
                        // it is non-empty; the event is logged either way.
                        if (booleanValue) {
                            if (str3.length() > 0) {
                                SmartRoute route = SmartRouter.buildRoute(viewContext, "//webview");
                                route.withParam(UriProtector.parse(str3));
                                route.open();
                            }
                        } else {
                            VideoItemParams itemParams2 = (VideoItemParams) videoReviewStatusVM.getItem();
                            // When shouldSkipReplace holds, this branch returns before logging,
                            // unlike every other path that reaches the event below.
                            if (itemParams2 == null || !MusicReplaceUtils.shouldSkipReplace(itemParams2)) {
                                if (AwemeFilter7.isCopyrightMuted(aweme)) {
                                    if (AwemeExtKt.isPhotoMode(aweme)) {
                                        PhotoModeDialogHelper.showCopyrightDialog(viewContext, aweme, "photomode_copyrighted", "change_ban_music");
                                    } else {
                                        // With no top activity the replace request is skipped, but
                                        // the snackbar below is still dismissed.
                                        Activity topActivity = ActivityStack.getTopActivity();
                                        if (topActivity != null) {
                                            IReplaceMusicDownloadService iReplaceMusicDownloadService = (IReplaceMusicDownloadService) ServiceManager.get().getService(IReplaceMusicDownloadService.class);
                                            String aid = aweme.getAid();
                                            String enterFrom = MusicReplaceUtils.getEnterFrom(feedParam);
                                            // Null enter_from and enter_method values are passed
                                            // to replaceMusic as empty strings.
                                            if (enterFrom == null) {
                                                enterFrom = "";
                                            }
                                            String enterMethod = MusicReplaceUtils.getEnterMethod(feedParam);
                                            if (enterMethod != null) {
                                                str2 = enterMethod;
                                            }
                                            iReplaceMusicDownloadService.replaceMusic(topActivity, aid, enterFrom, str2);
                                        }
                                    }
                                    // The snackbar is dismissed after either replace path,
                                    // provided the service is registered.
                                    IReplaceMusicService iReplaceMusicService = (IReplaceMusicService) ServiceManager.get().getService(IReplaceMusicService.class);
                                    if (iReplaceMusicService != null) {
                                        iReplaceMusicService.dismissCopyrightViolationSnackBar();
                                    }
                                } else if (str3.length() > 0) {
                                    SmartRoute route = SmartRouter.buildRoute(viewContext, "//webview");
                                    route.withParam(UriProtector.parse(str3));
                                    route.open();
                                }
                            } else {
                                return Unit.INSTANCE;
                            }
                        }
                        // Event parameters are collected whichever navigation happened, including
                        // none, such as an empty URL.
                        ParamsBuilder paramsBuilder = new ParamsBuilder();
                        paramsBuilder.putSanitized("enter_from", "personal_homepage");
                        paramsBuilder.putSanitized("group_id", aweme.getAid());
                        Music music = aweme.getMusic();
                        // music_id is the numeric id, or an empty string when the aweme has no
                        // music.
                        paramsBuilder.putObject(music != null ? Long.valueOf(music.getId()) : "", "music_id");
                        // Here the raw enter method is passed, possibly null, unlike the
                        // empty-string fallback used for replaceMusic.
                        paramsBuilder.putSanitized("enter_method", MusicReplaceUtils.getEnterMethod(feedParam));
                        paramsBuilder.putSanitized("creation_id", "");
                        paramsBuilder.putSanitized("shoot_way", "");
                        paramsBuilder.putSanitized("content_source", "");
                        // action_type records only the flag: replace is logged whenever it is
                        // false, even if just the URL was opened.
                        paramsBuilder.putSanitized("action_type", booleanValue ? "violation_detail_page" : "replace");
                        paramsBuilder.putSanitized("replace_music_content_type", AwemeExtKt.isPhotoMode(aweme) ? "photo_mode" : "video");
                        OriginalAudioStruct originalAudioStruct = aweme.originalAudio;
                        // z starts true and turns false only when originalAudio has a non-empty
                        // URL list. For example, a null playUrl leaves z true, so
                        // has_original_sound is 0.
                        boolean z = true;
                        if (!(originalAudioStruct == null || originalAudioStruct.playUrl == null || originalAudioStruct.playUrl.getUrlList() == null || originalAudioStruct.playUrl.getUrlList().isEmpty())) {
                            z = false;
                        }
                        paramsBuilder.putInt(!z ? 1 : 0, "has_original_sound");
                        paramsBuilder.putSanitized("mute_reason", AwemeFilter7.isCopyrightMuted(aweme) ? "copyright" : "other");
                        Video video = aweme.getVideo();
                        // is_long_video is 1 only for a non-null video marked long.
                        paramsBuilder.putSanitized("is_long_video", (video != null && video.isLongVideo()) ? "1" : "0");
                        paramsBuilder.putSanitized("mute_follow_up_status", AwemeFilter7.getMuteFollowUpStatus(aweme));
                        EventTracker43.logEvent("click_music_mute_detail", paramsBuilder.params);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the item params or the aweme are null.
                return Unit.INSTANCE;
            case 4:
                SysRecommendFeedItem item3 = (SysRecommendFeedItem) obj2;
                ((Number) obj3).intValue();
                ((EcTakePhotoActivity) this.owner).openRecommendItem(item3, PageType.USER_GUIDANCE, (String) obj4);
                return Unit.INSTANCE;
            default:
                // Unknown ids return null instead of Unit.INSTANCE.
                return null;
        }
    }
}
