/*
 * Builds and sends a create-channel request when invoked. It converts CreateChannelData and its
 * optional BizCreateChannelParams into a LinkMicCreateChannelParam, mapping integer codes to the
 * display type, layout style and user-setting enums, with fallback values. It then registers a
 * PendingRequest2 with the linker through attachTask so the request can be tracked and disposed.
 * Finally it calls createChannel on the RTC controller with a RequestResultListener whose second
 * stage is a ResumeRetryHandler built from the resume params.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCreateChannelParams;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import webcast.data.multilive_biz.BizResumeParams;

public final class CreateChannelAction2 extends Lambda implements Function0 {
    public final RustLinkerBiz client;
    public final CreateChannelData data;
    public final ResultCallback74<CreateChannelResult> callback;
    public final BizResumeParams params;

    public CreateChannelAction2(RustLinkerBiz linkerBiz, CreateChannelData data, CreateChannelResultCallback callback, BizResumeParams params) {
        super(0);
        this.client = linkerBiz;
        this.data = data;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        LinkMicApi controller = this.client.getRtcController();
        long maxPosition = this.data.getMaxPosition();
        String layoutId = this.data.getLayoutId();
        // A null layout id is replaced by the empty string, so the param object always receives a
        // non-null id.
        if (layoutId == null) {
            layoutId = "";
        }
        BizCreateChannelParams bizParams = this.data.getBizCreateChannelParams();
        AnchorWindowDisplayType displayType = AnchorWindowDisplayType.None;
        if (bizParams != null) {
            int displayId = bizParams.displayId;
            // Maps displayId as follows: 1 to FullScreen, 2 to Fixed, 3 to Float, and 0 or any
            // other value to None. For example, displayId 2 passes the first two tests and yields
            // Fixed; absent biz params also leave None.
            AnchorWindowDisplayType displayType2 = displayId != 0 ? displayId != 1 ? displayId != 2 ? displayId != 3 ? AnchorWindowDisplayType.None : AnchorWindowDisplayType.Float : AnchorWindowDisplayType.Fixed : AnchorWindowDisplayType.FullScreen : AnchorWindowDisplayType.None;
            if (displayType2 != null) {
                displayType = displayType2;
            }
        }
        BizCreateChannelParams bizParams2 = this.data.getBizCreateChannelParams();
        LinkMicLayoutStyle layoutStyle = LinkMicLayoutStyle.Unknown;
        if (bizParams2 != null) {
            int layoutVal = bizParams2.layoutStyle;
            // Maps layoutStyle as follows: 1 to OverlappingFlow, 2 to OverlappingFixed, 3 to
            // GridFlow, 4 to GridFixed, and 0 or anything else to Unknown. Absent biz params also
            // leave Unknown.
            LinkMicLayoutStyle style = layoutVal != 0 ? layoutVal != 1 ? layoutVal != 2 ? layoutVal != 3 ? layoutVal != 4 ? LinkMicLayoutStyle.Unknown : LinkMicLayoutStyle.GridFixed : LinkMicLayoutStyle.GridFlow : LinkMicLayoutStyle.OverlappingFixed : LinkMicLayoutStyle.OverlappingFlow : LinkMicLayoutStyle.Unknown;
            if (style != null) {
                layoutStyle = style;
            }
        }
        // Stays null unless both the biz params and their userSetting are present.
        LinkMicBizCreateChannelUserSetting userSetting2 = null;
        long maxPosition2 = this.data.getMaxPosition();
        BizCreateChannelParams bizParams3 = this.data.getBizCreateChannelParams();
        if (bizParams3 != null) {
            BizCreateChannelParams.UserSetting setting = bizParams3.userSetting;
            if (setting != null) {
                int layoutChoice = setting.settingLayout;
                // A settingLayout of 1 selects Floating; 0 and every other value select Grid.
                BizLayout layoutStyle2 = layoutChoice != 0 ? layoutChoice != 1 ? BizLayout.Grid : BizLayout.Floating : BizLayout.Grid;
                // All three permission flags go through the same LinkMicMapper.toShowAction
                // conversion.
                BizUserShowAction fixMicNum = LinkMicMapper.toShowAction(setting.settingFixMicNum);
                BizUserShowAction requestFromUser = LinkMicMapper.toShowAction(setting.settingAllowRequestFromUser);
                BizUserShowAction requestFromFollower = LinkMicMapper.toShowAction(setting.settingAllowRequestFromFollowerOnly);
                String frameSetting = setting.frameSetting;
                userSetting2 = new LinkMicBizCreateChannelUserSetting(layoutStyle2, fixMicNum, requestFromUser, requestFromFollower, frameSetting);
            }
        }
        // getMaxPosition is read a second time for the multi-live params; the outer param uses the
        // first read.
        LinkMicMultiLiveBizCreateChannelParams multiLiveParam = new LinkMicMultiLiveBizCreateChannelParams(displayType, layoutStyle, maxPosition2, userSetting2);
        LinkArchType archType2 = this.data.getLinkArchType();
        // A missing arch type defaults to Inner.
        if (archType2 == null) {
            archType2 = LinkArchType.Inner;
        }
        LinkMicCreateChannelParam param = new LinkMicCreateChannelParam(maxPosition, layoutId, multiLiveParam, archType2);
        RustLinkerBiz linker = this.client;
        ResultCallback74<CreateChannelResult> callback2 = this.callback;
        String tag = linker.tagName;
        // CreateChannelSuccessHandler becomes the request's result mapper, turning the raw
        // response into the value handed on toward the callback.
        CreateChannelSuccessHandler successHandler = new CreateChannelSuccessHandler(linker);
        PendingRequest2<Object> pendingRequest = new PendingRequest2<>(tag, "createChannel", callback2, successHandler);
        // The pending request is attached to the linker before createChannel is called, so it is
        // already registered when the call goes out.
        linker.attachTask(pendingRequest, null);
        RustLinkerBiz linker2 = this.client;
        BizResumeParams params2 = this.params;
        ResumeRetryHandler resumeHandler = new ResumeRetryHandler(linker2, params2);
        // RequestResultListener first applies successHandler. It then passes any non-null mapped
        // value to resumeHandler, together with a ChainedSuccessCallback that finishes delivery on
        // the UI thread.
        controller.createChannel(param, new RequestResultListener(pendingRequest, (Function2) resumeHandler));
        return Unit.INSTANCE;
    }
}
