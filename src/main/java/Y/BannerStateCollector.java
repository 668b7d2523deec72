/*
 * Reacts to two inbox-banner flows, chosen by kind. Kind 0 turns a music lookup result into
 * playback, or into an error report on a lifecycle-aware player. Kind 1 records each banner's
 * display state on the banner view model, then advances to the next banner or refreshes this one.
 * The owner slot holds the player for kind 0 and the widget for kind 1, and bannerName is the tag
 * used for error reports, logs and the state map. Each handler returns Unit; unknown kinds make
 * emit return null.
 */
package Y;

import app.ui.AudioRequest;
import app.ui.BannerDisplayMode;
import app.ui.Continuation;
import app.ui.ErrorCodes;
import app.ui.FlowCollector;
import app.ui.Holder10;
import app.ui.InboxBannerLog;
import app.ui.MotaError;
import app.ui.MotaSuccess;
import app.ui.MusicValidator;
import app.ui.NoWhenBranchException;
import app.ui.ResultWrapper7;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.music.dsp.dm.audio.LifecycleAwareMusicPlayer;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.notification.banner.InboxBannerViewModel;
import com.ss.android.ugc.aweme.notification.banner.InboxBannerWidget;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Pair;
import kotlin.Unit;

public class BannerStateCollector implements FlowCollector {
    public final int kind;
    public Object owner;
    public String bannerName;

    public BannerStateCollector(Object owner, String bannerName, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bannerName = bannerName;
    }

    public static final Object emitMusicState(BannerStateCollector collector, Object value, Continuation completion) {
        ResultWrapper7 resultWrapper = (ResultWrapper7) value;
        if (resultWrapper instanceof MotaSuccess) {
            MotaSuccess success = (MotaSuccess) resultWrapper;
            MusicDetail detail = ((Holder10) success.data).musicDetail;
            if (MusicValidator.isRestricted(detail != null ? detail.music : null)) {
                LifecycleAwareMusicPlayer player = (LifecycleAwareMusicPlayer) collector.owner;
                player.isPlaying = false;
                // The chained assignment stores the code on the player and passes that same value
                // to the reporter.
                ErrorCodes errorCode = player.errorCode = ErrorCodes.ERROR_CODE_NO_COPYRIGHT;
                player.errorReporter.report(collector.bannerName, errorCode);
                return Unit.INSTANCE;
            }
            MusicDetail detail1 = ((Holder10) success.data).musicDetail;
            // A success with no detail, or with no music, falls through without playing or
            // reporting anything.
            if (detail1 != null) {
                Music music = detail1.music;
                if (music != null) {
                    LifecycleAwareMusicPlayer player = (LifecycleAwareMusicPlayer) collector.owner;
                    MusicModel model = music.convertToMusicModel();
                    AudioRequest request = new AudioRequest();
                    request.musicId = model.getMusicId();
                    // Music types 1 and 2 mark the request with source type 4; other types leave
                    // sourceType as AudioRequest initialises it.
                    if (model.getMusicType() == 1 || model.getMusicType() == 2) {
                        request.sourceType = 4;
                    }
                    request.durationMs = model.getPreciseAuditionDuration();
                    // Playback starts at offset zero and runs for the precise audition duration
                    // taken from the model.
                    request.startMs = 0;
                    // URLs are attached only when the model reports a valid play URL; otherwise
                    // request.urls is left unset.
                    if (model.isPlayUrlValid()) {
                        request.urls = model.getUrl().getUrlList();
                    }
                    player.getAudioPlayer().play(request);
                }
            }
        } else if (resultWrapper instanceof MotaError) {
            // An error result stops playback with the unknown code but reports null in place of a
            // code; results that are neither success nor error are ignored.
            LifecycleAwareMusicPlayer player = (LifecycleAwareMusicPlayer) collector.owner;
            player.isPlaying = false;
            player.errorCode = ErrorCodes.ERROR_CODE_UNKNOWN;
            player.errorReporter.report(collector.bannerName, null);
        }
        return Unit.INSTANCE;
    }

    public static final Object emitBannerState(BannerStateCollector collector, Object value, Continuation completion) {
        Pair pair = (Pair) value;
        BannerDisplayMode first = (BannerDisplayMode) pair.getFirst();
        InboxBannerLog.log("InboxBannerWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("observerBannerItem flow, bannerName: ")
                .append(collector.bannerName)
                .append(", bannerState = ")
                .append(pair)));
        // Only shown banners carry an item.
        Object item = null;
        // INIT and DISMISS therefore store a null item next to their mode.
        if (first == BannerDisplayMode.BOTTOM_SHOW || first == BannerDisplayMode.TOP_SHOW) {
            item = pair.getSecond();
        }
        InboxBannerViewModel model = ((InboxBannerWidget) collector.owner).getViewModel();
        String tag = collector.bannerName;
        // Locking the view model makes the map write and the follow-up call a single step with
        // respect to other code synchronized on the same model.
        synchronized (model) {
            InboxBannerLog.log("InboxBannerViewModel",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("onBannerRefresh, bannerTag = ")
                            .append(tag)
                            .append(", bannerState = ")
                            .append(first)
                            .append(", bannerItem = ")
                            .append(item)
                            .append(',')));
            // The entry is put in place before showNextBanner or refreshBannerState runs.
            model.bannerStates.put(tag, new Pair<>(first, item));
            switch (first) {
                case TOP_SHOW:
                case BOTTOM_SHOW:
                    model.showNextBanner();
                    break;
                case DISMISS:
                    model.refreshBannerState(tag);
                    break;
                case INIT:
                    break;
                default:
                    // Any mode outside the four handled ones throws instead of being silently
                    // ignored.
                    throw new NoWhenBranchException();
            }
        }
        return Unit.INSTANCE;
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return emitMusicState((BannerStateCollector) this, value, completion);
            case 1:
                return emitBannerState((BannerStateCollector) this, value, completion);
            default:
                return null;
        }
    }
}
