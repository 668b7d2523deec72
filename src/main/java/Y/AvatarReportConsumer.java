/*
 * Turns one Consumer2 callback into one of five handlers, chosen by the type fixed at
 * construction, and each handler uses the long value as its context. That value is a report id for
 * the report outcomes, an avatar id for avatar fetches, or a start time in milliseconds for the
 * latest-load failure. Every handler wraps its work in TraceLogger.begin and end calls that share
 * one tag. The avatar-loaded handler writes to the shared AvatarCache2.cache; the others log, show
 * a toast or send a report.
 */
package Y;

import app.ui.AvatarCache2;
import common.Consumer2;
import app.ui.ExtraBaseResponse;
import app.ui.Logger26;
import app.ui.MapUtilsKt;
import app.ui.PlaylistLaunchTracker;
import app.ui.ResponseChecker;
import common.StringBuilderUtils;
import common.ToastUtils;
import app.ui.TraceLogger;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetResp;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;

// Result consumers; the type picks which handler runs.
public class AvatarReportConsumer implements Consumer2 {
    /**
     * Chooses the handler in accept and never changes after construction, while value stays
     * mutable.
     */
    public final int type;
    /**
     * What this holds depends on type: an id for types 0 to 2 and 4, or a System.currentTimeMillis
     * start time for type 3.
     */
    public long value;

    public AvatarReportConsumer(long value, int type) {
        this.type = type;
        this.value = value;
    }

    public static final void onReportSuccess(AvatarReportConsumer avatarReportConsumer, Object object) {
        TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$1");
        Logger26.logInfo("MultiGuestAvatarIntroFragment", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("report id:").append(avatarReportConsumer.value).append(" success")));
        // Only the success path shows a toast; failure (type 1) just logs an error.
        ToastUtils.showSuccessToast(R.string.vho);
        TraceLogger.end("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$1");
    }

    public static final void onReportFailure(AvatarReportConsumer avatarReportConsumer, Object object) {
        TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$2");
        Logger26.logError("MultiGuestAvatarIntroFragment", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("report id:").append(avatarReportConsumer.value).append(" failed")));
        TraceLogger.end("MultiGuestAvatarIntroFragment@b119.showReportDialog$2$1$2");
    }

    public static final void onAvatarLoadError(AvatarReportConsumer avatarReportConsumer, Object object) {
        TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.onViewCreated$4$2");
        // Casts the received object to Throwable, so a type 2 consumer must only receive errors or
        // the cast throws ClassCastException.
        Logger26.logError("MultiGuestAvatarIntroFragment", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("get avatar id:").append(avatarReportConsumer.value).append(" error:").append(((Throwable) object).getMessage())));
        TraceLogger.end("MultiGuestAvatarIntroFragment@b119.onViewCreated$4$2");
    }

    public static final void onLoadLatestError(AvatarReportConsumer avatarReportConsumer, Object object) {
        TraceLogger.begin("MixVideosViewModel@67cc.doLoadLatest$2");
        // With value 1000 and a current time of 1350, duration_ms is the string "350"; reason and
        // scene are fixed strings.
        Map<String, String> map = MapUtilsKt.mapOfPairs(new Pair<String, String>("duration_ms", String.valueOf(System.currentTimeMillis() - avatarReportConsumer.value)), new Pair<String, String>("reason", "failed"), new Pair<String, String>("scene", "detail_page"));
        PlaylistLaunchTracker.report(map);
        TraceLogger.end("MixVideosViewModel@67cc.doLoadLatest$2");
    }

    public static final void onAvatarLoaded(AvatarReportConsumer avatarReportConsumer, Object object) {
        TraceLogger.begin("AvatarDataManager@42e9.get$2");
        ExtraBaseResponse extraBaseResponse = (ExtraBaseResponse) object;
        // A failed response or a null avatar leaves the cache untouched, so any avatar cached
        // earlier under this id stays.
        if (ResponseChecker.isSuccess(extraBaseResponse)) {
            Avatar avatar = ((AvatarGetResp.ResponseData) extraBaseResponse.data).avatar;
            if (avatar != null) {
                // The id is boxed to Long to serve as the cache key.
                Long avatarId = avatarReportConsumer.value;
                AvatarCache2.cache.put(avatarId, avatar);
            }
        }
        TraceLogger.end("AvatarDataManager@42e9.get$2");
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                AvatarReportConsumer.onReportSuccess(this, object);
                return;
            }
            case 1: {
                AvatarReportConsumer.onReportFailure(this, object);
                return;
            }
            case 2: {
                AvatarReportConsumer.onAvatarLoadError(this, object);
                return;
            }
            case 3: {
                AvatarReportConsumer.onLoadLatestError(this, object);
                return;
            }
            // Type 4 has no body and falls out of the switch to the call below; every other
            // unmatched type already returned in default.
            case 4:
        }
        AvatarReportConsumer.onAvatarLoaded(this, object);
    }
}
