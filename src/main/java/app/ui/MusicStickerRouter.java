package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mob.record.IRecordMobService;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDiscoveryInfo;
import com.ss.android.ugc.aweme.music.model.MusicStickerStruct;
import com.ss.android.ugc.aweme.music.model.TTToDspLogExtra;
import com.ss.android.ugc.aweme.music.service.IMusicDetailService;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.List;
import java.util.UUID;

public final class MusicStickerRouter {
    public static final MusicStickerRouter INSTANCE = new MusicStickerRouter();

    /**
     * True only when the experiment value is 0 and MusicStickerGate allows creating a music
     * sticker. The result of getABService_2 is discarded, so only the AbTestManager read shapes
     * the outcome.
     */
    public static boolean canRedirectPath() {
        ServiceManager.get().getService(IAVServiceProxy.class).getABService_2();
        return AbTestManager.getInstance().getIntValue(31744, 0, "music_sticker_redirect_path", true) == 0 && MusicStickerGate.canCreateMusicSticker();
    }

    /**
     * True for every experiment value except 2, including the default of 0. For example, value 0
     * can make canRedirectPath true while this method also returns true.
     */
    public static boolean isRedirectPathDisabled() {
        ServiceManager.get().getService(IAVServiceProxy.class).getABService_2();
        return !(AbTestManager.getInstance().getIntValue(31744, 0, "music_sticker_redirect_path", true) == 2);
    }

    /**
     * Returns without logging or routing when aweme is null. interactStickerStruct is dereferenced
     * directly, so callers must pass one. The music falls back from the added-sound music to the
     * aweme's own music.
     */
    public static void openMusicDetail(Context context, Aweme aweme, StickerContext stickerContext, InteractStickerStruct interactStickerStruct) {
        if (aweme == null) {
            return;
        }
        Music addedSoundMusicInfo = aweme.getAddedSoundMusicInfo();
        if (addedSoundMusicInfo == null) {
            addedSoundMusicInfo = aweme.getMusic();
        }
        MusicStickerStruct musicStickerStruct = interactStickerStruct.getMusicStickerStruct();
        // A missing video gives a length of 0, which is also routed as "extra_video_length".
        int videoLength = aweme.getVideo() != null ? aweme.getVideo().getVideoLength() : 0;
        // This UUID goes both into the log as processId and into the route as "process_id", which
        // ties the click event to the page it opens.
        String uuid = UUID.randomUUID().toString();
        MusicStickerLogBuilder logBuilder = new MusicStickerLogBuilder();
        logBuilder.setAweme(aweme);
        logBuilder.setContext(context);
        // enterId stays null when there is no sticker context or it has no enter info.
        logBuilder.enterId = stickerContext != null && stickerContext.enterInfo != null ? stickerContext.enterInfo.id : null;
        logBuilder.eventName = "click_sticker";
        AwemeLogUtils.prepare(aweme);
        logBuilder.awemeId = aweme.getAid();
        String sticker;
        // The sticker's own music id wins, then the music's mid, then "". For example, a struct
        // with id "123" gives "123", and a null struct with a null mid gives "".
        if (musicStickerStruct == null || (sticker = musicStickerStruct.getMusicId()) == null) {
            sticker = addedSoundMusicInfo.getMid();
            if (sticker == null) {
                sticker = "";
            }
        }
        logBuilder.musicId = sticker;
        logBuilder.processId = uuid;
        // Each of these fields comes from a fresh AwemeContextProvider lookup on the same context.
        logBuilder.previousPage = AwemeContextProvider.forContext(context).getPreviousPage();
        logBuilder.previousPagePosition = AwemeContextProvider.forContext(context).getPreviousPagePosition();
        logBuilder.searchId = AwemeContextProvider.forContext(context).getSearchId();
        logBuilder.categoryName = AwemeContextProvider.forContext(context).getCategoryName();
        // fromGroupId is not copied as is but resolved from the previous page together with the
        // raw from-group id.
        logBuilder.fromGroupId = FromGroupHelper.resolveFromGroupId(AwemeContextProvider.forContext(context).getPreviousPage(), AwemeContextProvider.forContext(context).getFromGroupId());
        logBuilder.searchEnterPosition = AwemeContextProvider.forContext(context).getSearchEnterPosition();
        logBuilder.musicKey = MusicKeyUtils.getMusicKey(addedSoundMusicInfo);
        Boolean isPgc;
        boolean pgc;
        // is_pgc is false when the struct or its PGC flag is missing.
        if (musicStickerStruct != null && (isPgc = musicStickerStruct.isPGC()) != null) {
            pgc = isPgc;
        } else {
            pgc = false;
        }
        logBuilder.putBooleanValue("is_pgc", pgc);
        // meta_song_id falls back to "" when the aweme has no music or no matched song info.
        String metaSongId = aweme.getMusic() != null && aweme.getMusic().getMatchedSongInfo() != null
                ? aweme.getMusic().getMatchedSongInfo().getId() : "";
        ValueFormatter formatter = ValueFormatters.IDENTITY_FORMATTER;
        logBuilder.putFormattedValue("meta_song_id", metaSongId, formatter);
        String enterId = stickerContext != null && stickerContext.enterInfo != null ? stickerContext.enterInfo.id : null;
        // The extra event parameters are built for "enter_music_detail" with the same enter id
        // used above.
        logBuilder.addParams(EventParamsFactory.create(aweme, "enter_music_detail", enterId, null));
        logBuilder.putFormattedValue("promo_id", aweme.getMusicPromoId(), formatter);
        // The log is built before the route is created, so the event is issued even if opening the
        // page later fails.
        logBuilder.buildAsync();
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "aweme://music/detail/");
        String musicId;
        // The music id sent to the page is resolved the same way as the logged music id, so both
        // always match.
        if (musicStickerStruct == null || (musicId = musicStickerStruct.getMusicId()) == null) {
            musicId = addedSoundMusicInfo.getMid();
            if (musicId == null) {
                musicId = "";
            }
        }
        buildRoute.withParam("id", musicId);
        ServiceManager.get().getService(IAVServiceProxy.class).getABService_2();
        // The sticker struct is only passed on when the page may use it
        MusicStickerStruct routeStickerStruct;
        // The struct is sent when passStickerStruct is on, or else only when the experiment value
        // is exactly 1. For example, with the setting off and value 2, null is sent.
        if (!MusicStickerSettings.passStickerStruct()) {
            ServiceManager.get().getService(IAVServiceProxy.class).getABService_2();
            if (AbTestManager.getInstance().getIntValue(31744, 0, "music_sticker_redirect_path", true) != 1) {
                routeStickerStruct = null;
            } else {
                routeStickerStruct = musicStickerStruct;
            }
        } else {
            routeStickerStruct = musicStickerStruct;
        }
        buildRoute.withParam("music_sticker_struct", routeStickerStruct);
        String aid = aweme.getAid();
        // A null aweme id is routed as "".
        buildRoute.withParam("aweme_id", aid == null ? "" : aid);
        // Both the music source and the shoot entry are fixed to "homepage_hot" for sticker
        // clicks.
        buildRoute.withParam("extra_music_from", "homepage_hot");
        buildRoute.withParam("shoot_enter_from", "homepage_hot");
        String stickerIDs = aweme.getStickerIDs();
        // A null sticker id list is routed as "".
        buildRoute.withParam("sticker_id", stickerIDs != null ? stickerIDs : "");
        PropRouteHelper.putPropParams(buildRoute, aweme);
        buildRoute.withParam("process_id", uuid);
        buildRoute.withParam("extra_video_length", videoLength);
        buildRoute.withParam("extra_music_begin_time", aweme.getMusicBeginTime());
        buildRoute.withParam("extra_music_end_time", aweme.getMusicEndTime());
        // A missing aweme music routes 0.
        buildRoute.withParam("is_feed_pre_download_mdp", aweme.getMusic() != null ? aweme.getMusic().isFeedPreDownloadMdp : 0);
        buildRoute.withParam("enter_method", "click_sticker");
        buildRoute.withParam("aweme_type", aweme.getAwemeType());
        UrlModel cover;
        List<String> urlList;
        String musicCover;
        // The cover is the sticker cover's URL list joined into one string, and it is null when
        // the struct, its cover or the list is missing.
        if (musicStickerStruct != null && (cover = musicStickerStruct.getCover()) != null
                && (urlList = cover.getUrlList()) != null) {
            musicCover = ListUtils17.joinList(urlList);
        } else {
            musicCover = null;
        }
        buildRoute.withParam("music_cover", musicCover);
        buildRoute.withParam("enter_record_from_feed", true);
        // The resolved Music object itself, added sound or fallback, is handed to the page.
        buildRoute.withParam("enter_music_from_pre_page", addedSoundMusicInfo);
        buildRoute.withParam("music_volume", aweme.getMusicVolume());
        // The log extra gets the discovery info's map appended, or null when the aweme has no
        // discovery info.
        TTToDspLogExtra tTToDspLogExtra = new TTToDspLogExtra();
        MusicDiscoveryInfo musicDiscoveryInfo = aweme.getMusicDiscoveryInfo();
        tTToDspLogExtra.append(musicDiscoveryInfo != null ? musicDiscoveryInfo.getTTToDspLogExtraMap() : null);
        buildRoute.withParam("tt_to_dsp_log_extra", tTToDspLogExtra);
        // "group_id" here is the aweme's group id, while the legacy shoot event in openMusicShoot
        // puts the aweme id under that key.
        buildRoute.withParam("group_id", aweme.getGroupId());
        buildRoute.withParam("extra_enter_from", 1);
        buildRoute.withParam("author_id", AwemeExtKt.getAuthorUid(aweme));
        buildRoute.withParam("promo_id", aweme.getMusicPromoId());
        // The route opens only after every parameter is set; parameters added after this call
        // would not reach the page.
        buildRoute.open();
    }

    /**
     * Returns silently when the context yields no lifecycle owner or activity, when aweme is null,
     * when it has neither added-sound nor regular music, or when that music cannot be converted to
     * a MusicModel. interactStickerStruct is dereferenced, so callers must pass one.
     */
    public static void openMusicShoot(Context context, Aweme aweme, StickerContext stickerContext, InteractStickerStruct interactStickerStruct) {
        LifecycleOwner findLifecycleOwner = FollowStatusMapper.findLifecycleOwner(context);
        if (findLifecycleOwner == null) {
            return;
        }
        Activity findActivity = TuxDialogHelper.findActivity(context);
        if (findActivity == null) {
            return;
        }
        if (aweme == null) {
            return;
        }
        Music addedSoundMusicInfo = aweme.getAddedSoundMusicInfo();
        if (addedSoundMusicInfo == null && (addedSoundMusicInfo = aweme.getMusic()) == null) {
            return;
        }
        MusicModel convertToMusicModel = addedSoundMusicInfo.convertToMusicModel();
        if (convertToMusicModel != null) {
            MusicStickerStruct musicStickerStruct = interactStickerStruct.getMusicStickerStruct();
            int videoLength = aweme.getVideo() != null ? aweme.getVideo().getVideoLength() : 0;
            String uuid = UUID.randomUUID().toString();
            // The first anchor text is passed as the final argument of openShootPage.
            String firstAnchorText = AnchorUtils3.getFirstAnchorText(aweme);
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            // enter_method is put before the branch, so it reaches both the record event extras
            // and the legacy shoot event.
            paramsBuilder.putSanitized("enter_method", stickerContext != null ? stickerContext.enterMethod : null);
            // When the gate is on, the record service sends the event; otherwise a v3 "shoot"
            // event is built by hand with its own fields.
            boolean isNewRecord = ToastFeatureGate.isEnabled();
            if (isNewRecord) {
                IRecordMobService iRecordMobService = ServiceManager.get().getService(IRecordMobService.class);
                String recordEnterFrom;
                if (stickerContext == null || stickerContext.enterInfo == null || (recordEnterFrom = stickerContext.enterInfo.id) == null) {
                    recordEnterFrom = "";
                }
                String aid = aweme.getAid();
                if (aid == null) {
                    aid = "";
                }
                String musicId;
                if (musicStickerStruct == null || (musicId = musicStickerStruct.getMusicId()) == null) {
                    musicId = "";
                }
                // The tag takes the sticker's music id, or "" when the struct or its id is
                // missing, plus an empty second value.
                ShootTag shootTag = new ShootTag(musicId, "");
                iRecordMobService.sendRecordEvent(new RecordMobParams(uuid, "music_sticker", recordEnterFrom, aid, null, shootTag, null, 80), paramsBuilder.params);
            } else {
                paramsBuilder.putSanitized("shoot_way", "music_sticker");
                paramsBuilder.putSanitized("creation_id", uuid);
                paramsBuilder.putSanitized("enter_from", stickerContext != null && stickerContext.enterInfo != null ? stickerContext.enterInfo.id : null);
                paramsBuilder.putSanitized("music_id", musicStickerStruct != null ? musicStickerStruct.getMusicId() : null);
                // group_id in this legacy event carries the aweme id.
                paramsBuilder.putString("group_id", aweme.getAid());
                ServiceManager.get().getService(IExternalService.class).getAVMobService().onEventV3("shoot", paramsBuilder.params);
            }
            IMusicDetailService iMusicDetailService = ServiceManager.get().getService(IMusicDetailService.class);
            String stickerIDs = aweme.getStickerIDs();
            if (stickerIDs == null) {
                stickerIDs = "";
            }
            String giphyGifIds = AwemeExtKt.getGiphyGifIds(aweme);
            if (giphyGifIds == null) {
                giphyGifIds = "";
            }
            String shootEnterFrom;
            // shootEnterFrom and enterFrom are resolved identically from the enter info id, with
            // "" as the fallback.
            if (stickerContext == null || stickerContext.enterInfo == null || (shootEnterFrom = stickerContext.enterInfo.id) == null) {
                shootEnterFrom = "";
            }
            String enterFrom;
            if (stickerContext == null || stickerContext.enterInfo == null || (enterFrom = stickerContext.enterInfo.id) == null) {
                enterFrom = "";
            }
            String enterMethod;
            if (stickerContext == null || (enterMethod = stickerContext.enterMethod) == null) {
                enterMethod = "";
            }
            // The same uuid used in the shoot event goes to the shoot page, so the logged event
            // and the page share one id. Every string argument has already been given a non-null
            // fallback except musicStickerStruct and firstAnchorText.
            iMusicDetailService.openShootPage(findLifecycleOwner, findActivity, convertToMusicModel, musicStickerStruct, stickerIDs, giphyGifIds, videoLength, shootEnterFrom, "music_sticker",
                    "music_sticker", uuid, false, enterFrom, true, enterMethod, null, firstAnchorText);
        }
    }
}
