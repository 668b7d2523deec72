/*
 * Routes each incoming value to one of eleven callbacks, picked by the selector fixed when the
 * instance is built. Several callbacks only open and close a TraceLogger span and ignore their
 * payload. The resume callback reads a BaseResponse and, when the server asks for a resume, resets
 * the competition channel and then asks the multi-host service to resume co-hosting. The resume
 * error callback sends a tracking event instead. The settings callback copies each flag of a
 * LinkGetSettingResult into shared setting holders, writing false when the settings object is
 * absent.
 */
package Y;

import app.ui.AppSettings2;
import app.ui.Consumer2;
import app.ui.JsonUtils9;
import app.ui.LiveInteractServices;
import app.ui.Logger20;
import app.ui.MatchTracker;
import app.ui.ResumeParam;
import app.ui.SettingsHolder9;
import app.ui.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.AnchorLinkmicUserSettings;
import com.bytedance.android.livesdk.chatroom.interact.model.LinkGetSettingResult;
import com.bytedance.android.livesdk.chatroom.interact.model.ResumeResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.CohostListUser;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

import java.util.List;

import org.json.JSONObject;

public class LinkSettingsConsumer implements Consumer2 {
    // Chooses which callback this instance runs.
    public final int selector;

    /**
     * The selector never changes after construction; any value outside 0 to 10 turns accept into a
     * no-op.
     */
    public LinkSettingsConsumer(int i) {
        this.selector = i;
    }

    @Override
    public final void accept(Object obj) {
        // Each case passes this instance and the raw payload to a static handler, and none of the
        // handlers reads the instance argument.
        switch (this.selector) {
            case 0:
                acceptReporterStartResult(this, obj);
                return;
            case 1:
                acceptReporterStartError(this, obj);
                return;
            case 2:
                acceptHideViewTaskError(this, obj);
                return;
            case 3:
                acceptGoLiveCountDownError(this, obj);
                return;
            case 4:
                acceptResumeResponse(this, obj);
                return;
            case 5:
                acceptResumeError(this, obj);
                return;
            case 6:
                acceptIgnored(this, obj);
                return;
            case 7:
                acceptAnchorLinkMicUserSetting(this, obj);
                return;
            case 8:
                acceptAnchorLinkMicUserSettingError(this, obj);
                return;
            case 9:
                acceptMultiCoHostSettingError(this, obj);
                return;
            case 10:
                acceptNtpInitError(this, obj);
                return;
            // An unknown selector drops the value without logging or throwing.
            default:
                return;
        }
    }

    /**
     * Selector 0 only marks a trace span and never reads the payload.
     */
    public static final void acceptReporterStartResult(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        TraceLogger.begin("LinkInfoReporter@cb18.start$1L");
        TraceLogger.end("LinkInfoReporter@cb18.start$1L");
    }

    /**
     * Selector 1 is the error twin of selector 0 and is likewise span-only.
     */
    public static final void acceptReporterStartError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        TraceLogger.begin("LinkInfoReporter@cb18.start$2L");
        TraceLogger.end("LinkInfoReporter@cb18.start$2L");
    }

    /**
     * Casts the payload to Throwable, so any other type throws ClassCastException, and logs its
     * stack frames at level 6 under the LiveNtpUtil tag inside the trace span.
     */
    public static final void acceptNtpInitError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        Throwable th = (Throwable) obj;
        TraceLogger.begin("LiveNtpUtil@2c5e.<init>$2L");
        Logger20.logStackTrace(6, "LiveNtpUtil", th.getStackTrace());
        TraceLogger.end("LiveNtpUtil@2c5e.<init>$2L");
    }

    /**
     * Selector 2 only marks a trace span; the payload is ignored.
     */
    public static final void acceptHideViewTaskError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.begin("LandscapeAudienceInteractionFragment@c63d.startHideViewTask$2L");
        TraceLogger.end("LandscapeAudienceInteractionFragment@c63d.startHideViewTask$2L");
    }

    /**
     * Selector 3 only marks a trace span; the payload is ignored.
     */
    public static final void acceptGoLiveCountDownError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        TraceLogger.begin("MultiGuestPreviewFragment@e6e6.countDownAndUpdateGoLiveText$2L");
        TraceLogger.end("MultiGuestPreviewFragment@e6e6.countDownAndUpdateGoLiveText$2L");
    }

    /**
     * Expects a BaseResponse whose data, when present, is a ResumeResponse.ResponseData; a
     * different data type throws ClassCastException.
     */
    public static final void acceptResumeResponse(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        Object data = baseResponse.data;
        // A response without data is ignored with no log and no report.
        if (data != null) {
            ResumeResponse.ResponseData responseData = (ResumeResponse.ResponseData) data;
            // Nothing happens unless the server sets isResume.
            if (responseData.isResume) {
                long channelId = responseData.channelId;
                // The channel is reset before the resume call, so the competition service and
                // ResumeParam use the same channel id.
                LiveInteractServices.getLiveMatchHelper().getCompetitionExternalService().resetChannel(channelId);
                ResumeResponse.ResponseData currentData = (ResumeResponse.ResponseData) baseResponse.data;
                String rtcExtInfo = currentData.rtcExtInfo;
                List<CohostListUser> users = currentData.users;
                // Bundles the RTC extra info, the channel id and the co-host user list, all taken
                // from the same response.
                ResumeParam resumeParam = new ResumeParam(rtcExtInfo, channelId, users);
                Logger20.info("LinkControlPresenter", "try resume cohost");
                LiveInteractServices.getMultiHostService().resumeCohost(resumeParam);
            }
        }
    }

    /**
     * Sends resume_server_api_error to MatchTracker with path set to resume; the payload, normally
     * the failure, is not read or attached.
     */
    public static final void acceptResumeError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        MatchTracker matchTracker = MatchTracker.instance;
        JSONObject jSONObject = new JSONObject();
        JsonUtils9.putJson("path", "resume", jSONObject);
        JsonUtils9.putJson("log_id", "", jSONObject);
        MatchTracker.report(matchTracker, "resume_server_api_error", jSONObject, 12);
    }

    /**
     * Selector 6 deliberately discards its payload with no side effect.
     */
    public static final void acceptIgnored(LinkSettingsConsumer linkSettingsConsumer, Object obj) {}

    /**
     * Expects a BaseResponse carrying a LinkGetSettingResult, and writes fourteen holders in a
     * fixed order inside one trace span.
     */
    public static final void acceptAnchorLinkMicUserSetting(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        TraceLogger.begin("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$1L");
        Object data = baseResponse.data;
        // Missing data ends the span early and leaves every holder at its previous value.
        if (data == null) {
            TraceLogger.end("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$1L");
            return;
        }
        // Each flag re-reads settings from the response; when settings is null, all fourteen
        // holders are set to false rather than left unchanged.
        AnchorLinkmicUserSettings settings = ((LinkGetSettingResult) data).settings;
        SettingsHolder9.turnOn.setValue(settings == null ? false : settings.isTurnOn);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.acceptNotFollowerInvite.setValue(settings == null ? false : settings.acceptNotFollowerInvite);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        // This one flag goes to AppSettings2; the others go to SettingsHolder9.
        AppSettings2.blockInvitationOfThisLive.setValue(settings == null ? false : settings.blockInvitationOfThisLive);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.blockMultiHostInvites.setValue(settings == null ? false : settings.blockThisMultiHostInvites);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.blockMultiHostApplication.setValue(settings == null ? false : settings.blockThisMultiHostApplication);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.receiveFriendMultiHostInvites.setValue(settings == null ? false : settings.receiveFriendMultiHostInvites);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.receiveFriendMultiHostApplication.setValue(settings == null ? false : settings.receiveFriendMultiHostApplication);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.receiveNotFriendMultiHostInvites.setValue(settings == null ? false : settings.receiveNotFriendMultiHostInvites);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.receiveNotFriendMultiHostApplication.setValue(settings == null ? false : settings.receiveNotFriendMultiHostApplication);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        // Both this holder and the next are fed from the same allowLiveNoticeOfFriends field.
        SettingsHolder9.allowLiveNotice.setValue(settings == null ? false : settings.allowLiveNoticeOfFriends);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.allowLiveNoticeOfFriends.setValue(settings == null ? false : settings.allowLiveNoticeOfFriends);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.allowFriendInvites.setValue(settings == null ? false : settings.allowFriendInvites);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.allowFriendInvitesWhenOffLive.setValue(settings == null ? false : settings.allowFriendInvitesWhenOfflive);
        settings = ((LinkGetSettingResult) baseResponse.data).settings;
        SettingsHolder9.allowSuggestedInvites.setValue(settings == null ? false : settings.allowSuggestedInvites);
        TraceLogger.end("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$1L");
    }

    /**
     * Selector 8 is the error path for the settings request and only marks a trace span.
     */
    public static final void acceptAnchorLinkMicUserSettingError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        TraceLogger.begin("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$2L");
        TraceLogger.end("AnchorLinkSettingApiWrapper@e6d5.getAnchorLinkMicUserSetting$2L");
    }

    /**
     * Selector 9 only marks a trace span; the payload is ignored.
     */
    public static final void acceptMultiCoHostSettingError(LinkSettingsConsumer linkSettingsConsumer, Object obj) {
        TraceLogger.begin("MultiCoHostSettingApiUtil@9cbe.getAnchorLinkMicUserSetting$2L");
        TraceLogger.end("MultiCoHostSettingApiUtil@9cbe.getAnchorLinkMicUserSetting$2L");
    }
}
