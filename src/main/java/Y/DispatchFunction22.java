/*
 * Serves ten callbacks from one Function1 class, most of them acting on a list fragment. Those
 * callbacks refresh the list, post draft and migration progress, swap the guide card, apply a
 * chosen music to a matching item, handle a bottom-notice tap and sync a changed item. The others
 * forward a message to a model's handler, open location settings and install a language-page
 * callback. The target is fixed at construction and cast by whichever handler the index selects.
 * Draft progress and migration status are not handled inline; they are wrapped in
 * DispatchRunnable22 and passed to a post helper or a main-thread runner.
 */
package Y;

import X.ParamBuilder;
import X.MainThreadRunner2;
import X.ErrorLogger3;
import X.BaseModel;
import X.EventParamsHelper;
import X.FloatingNoticeBuilder;
import X.ThreadUtils4;
import X.DraftTaskProgress;
import X.PagingHelper;
import X.GuideCreateVideoWithEffectModel;
import X.LocationController2;
import X.MusicDetailListModel;
import X.OneShot;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.profile.business.profile.tab.MTAwemeListFragment;
import com.ss.android.ugc.trill.language.view.AppLanguageListFragment;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies, chosen by dispatchIndex.
public class DispatchFunction22 implements Function1 {

    /**
     * Picks the handler in invoke; values outside 0..9 make it return null.
     */
    public final int dispatchIndex;

    public Object target;

    /**
     * Typed overload for fragment targets. Every path stores the fragment, so the result matches
     * the Object constructor.
     */
    public DispatchFunction22(MTAwemeListFragment fragment, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        if (1 - dispatchIndex != 0) {
            this.target = fragment;
            return;
        }
        this.target = fragment;
    }

    public DispatchFunction22(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    /**
     * Index 0: hands the Message to the model's handler and drops the boolean result of
     * sendMessage.
     */
    public static final Object sendMessage(DispatchFunction22 function, Object arg) {
        BaseModel musicDetailListModel = (MusicDetailListModel) function.target;
        Message message = (Message) arg;
        musicDetailListModel.mHandler.sendMessage(message);
        return null;
    }

    /**
     * Index 1: any non-null event refreshes the list with this reason and both flags false. A null
     * event is ignored.
     */
    public static final Object refreshOnEvent(DispatchFunction22 function, Object arg) {
        if (arg != null) {
            ((MTAwemeListFragment) function.target).refreshList("fresh_need_refresh_event", false, false);
        }
        return null;
    }

    /**
     * Index 2: wraps the fragment and progress in runnable kind 35 and posts it, so the fragment
     * reacts after this call returns.
     */
    public static final Object postDraftProgress(DispatchFunction22 function, Object arg) {
        final AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) function.target;
        DraftTaskProgress progress = (DraftTaskProgress) arg;
        Objects.requireNonNull(awemeListFragmentImpl);
        ThreadUtils4.post(new DispatchRunnable22(awemeListFragmentImpl, progress, 35));
        return null;
    }

    /**
     * Index 3: replaces the adapter's guide model only when it differs by identity and guiding is
     * enabled, then redraws the whole list. A missing adapter returns early, and exceptions from
     * the update are logged instead of thrown.
     */
    public static final Object updateGuideCard(DispatchFunction22 function, Object arg) {
        AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) function.target;
        GuideCreateVideoWithEffectModel guideModel = (GuideCreateVideoWithEffectModel) arg;
        PagingHelper profileAdapter = awemeListFragmentImpl.awemeAdapter;
        if (profileAdapter == null) {
            return null;
        }
        try {
            if (profileAdapter.guideModel != guideModel && profileAdapter.guideEnabled) {
                profileAdapter.guideModel = guideModel;
                profileAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ErrorLogger3.log(e);
        }
        return null;
    }

    /**
     * Index 4: takes an event carrying a Pair of item id and Music, finds the first adapter item
     * with that id, and moves the music onto it. A null event, a null value or no match returns
     * without changes.
     */
    public static final Object applyMusicToAwemes(DispatchFunction22 function, Object arg) {
        AwemeListFragmentImpl fragment = (MTAwemeListFragment) function.target;
        OneShot event = (OneShot) arg;
        // Throws NullPointerException for a null target before the event is examined.
        fragment.getClass();
        if (event == null) {
            return null;
        }
        Object value = event.value;
        if (value == null) {
            return null;
        }
        String aid = (String) ((Pair) value).getFirst();
        Music music = (Music) ((Pair) event.value).getSecond();
        Iterator<Aweme> iterator = fragment.awemeAdapter.mmItems.iterator();
        Aweme aweme;
        // Linear scan that stops at the first match, so later items with the same id are left
        // alone.
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            aweme = iterator.next();
        } while (!TextUtils.equals(aid, aweme.getAid()));
        aweme.setAddedSoundMusicInfo(music);
        aweme.setMusic(music);
        aweme.setMusicBeginTime(music.getMusicBeginTime());
        // Copies the music's play URL fields into the video's play address only when both exist,
        // and uses the music id as the URL key.
        if (aweme.getVideo() != null) {
            Video video = aweme.getVideo();
            if (video.getPlayAddr() != null && music.getPlayUrl() != null) {
                video.getPlayAddr().setUri(music.getPlayUrl().getUri());
                video.getPlayAddr().setUrlList(music.getPlayUrl().getUrlList());
                video.getPlayAddr().setWidth(music.getPlayUrl().getWidth());
                video.getPlayAddr().setHeight(music.getPlayUrl().getHeight());
                video.getPlayAddr().setUrlKey(String.valueOf(music.getId()));
            }
            aweme.setVideo(video);
        }
        AwemeExtKt.getStatusSafety(aweme).getVideoMuteInfo().setAudioChangeStatus(0);
        AwemeExtKt.getStatusSafety(aweme).getVideoMuteInfo().setIsMute(Boolean.FALSE);
        AwemeExtKt.getStatusSafety(aweme).getVideoMuteInfo().setCopyrightViolation(false);
        AwemeExtKt.getStatusSafety(aweme).getVideoMuteInfo().setMuteDesc("");
        // Pushes the changed item to the shared service before the adapter redraws.
        ServiceManager.get().getService(IAwemeService.class).updateAweme(aweme);
        fragment.awemeAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * Index 5: runs action 14 on the fragment, logs the click, then dismisses the notice.
     */
    public static final Object showBottomEntry(DispatchFunction22 function, Object arg) {
        AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) function.target;
        FloatingNoticeBuilder noticeBuilder = (FloatingNoticeBuilder) arg;
        awemeListFragmentImpl.handleAction(14);
        EventParamsHelper.INSTANCE.getClass();
        EventParamsHelper.logEvent("click", "personal_homepage_bottom");
        noticeBuilder.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Index 6: ignores the status when the fragment is inactive or has no adapter. Otherwise it
     * hands the status to runnable kind 37 on the main-thread runner.
     */
    public static final Object onMigrateStatus(DispatchFunction22 function, Object arg) {
        final AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) function.target;
        MigrateTaskStatus status = (MigrateTaskStatus) arg;
        if (!awemeListFragmentImpl.isActive || awemeListFragmentImpl.awemeAdapter == null) {
            return null;
        }
        MainThreadRunner2.run(new DispatchRunnable22(awemeListFragmentImpl, status, 37));
        return null;
    }

    /**
     * Index 7: forwards arg to the fragment as the changed item.
     */
    public static final Object syncAweme(DispatchFunction22 function, Object arg) {
        ((AwemeListFragmentImpl) function.target).onAwemeChanged((Aweme) arg);
        return null;
    }

    /**
     * Index 8: opens location settings from the target activity; arg is ignored.
     */
    public static final Object openSettings(DispatchFunction22 function, Object arg) {
        Activity activity = (Activity) function.target;
        final LocationController2 locationController2 = LocationController2.INSTANCE;
        locationController2.getClass();
        LocationController2.openSettings(activity);
        return Unit.INSTANCE;
    }

    /**
     * Index 9: gives the parameter builder a callback bound to the fragment with index 21.
     */
    public static final Object registerLanguagePage(DispatchFunction22 function, Object arg) {
        AppLanguageListFragment fragment = (AppLanguageListFragment) function.target;
        ParamBuilder paramBuilder = (ParamBuilder) arg;
        String pageId = AppLanguageListFragment._pnsPageId;
        Objects.requireNonNull(fragment);
        paramBuilder.setCallback(new LanguageDispatchFunction22(fragment, 21));
        return null;
    }

    /**
     * Only indices 5 and 8 return Unit; all other indices return null.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.dispatchIndex) {
            case 0:
                return sendMessage(this, arg);
            case 1:
                return refreshOnEvent(this, arg);
            case 2:
                return postDraftProgress(this, arg);
            case 3:
                return updateGuideCard(this, arg);
            case 4:
                return applyMusicToAwemes(this, arg);
            case 5:
                return showBottomEntry(this, arg);
            case 6:
                return onMigrateStatus(this, arg);
            case 7:
                return syncAweme(this, arg);
            case 8:
                return openSettings(this, arg);
            case 9:
                return registerLanguagePage(this, arg);
            default:
                return null;
        }
    }
}
