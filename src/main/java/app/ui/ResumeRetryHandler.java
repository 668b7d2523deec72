/*
 * Decides what follows the creation of a channel. If the manager marked it as auto-join and the
 * link scene is 4 or 0, it sends a resume request through the RTC controller. Otherwise it hands
 * the create result straight to the callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCoHostCreateChannelRetrySetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multilive_biz.BizResumeParams;

public final class ResumeRetryHandler extends LambdaBase implements Function2 {
    public final RustLinkerBiz manager;

    @Override
    public final Object invoke(Object result, Object callback) {
        CreateChannelResult createResult = (CreateChannelResult) result;
        Function1 function1 = (Function1) callback;
        RustLinkerBiz rustLinkerBiz = this.manager;
        // A resumed channel in scene 0 or 4 reports its result only after the resume request answers.
        if (rustLinkerBiz.autoJoin) {
            int i = rustLinkerBiz.linkScene;
            if (i == 4 || i == 0) {
                // The callback and the create result move into ResumeCallback4, which fills in the
                // resume response before it invokes the callback.
                ResumeCallback4 resumeCallback = new ResumeCallback4(rustLinkerBiz, createResult, function1);
                RtcController rtcController = rustLinkerBiz.getRtcController();
                // The retry setting is read when the request is built, so a changed setting
                // applies to the next resume request.
                LinkMicResumeParam resumeParam = new LinkMicResumeParam(LinkmicCoHostCreateChannelRetrySetting.INSTANCE.getValue());
                String tagName = rustLinkerBiz.tagName;
                ResumeRespParser parser = new ResumeRespParser();
                PendingRequest2<Object> request = new PendingRequest2<>(tagName, "resume", resumeCallback, parser);
                // The request is registered with the manager before sendMessage, and
                // RequestResultListener ties the controller's reply to it. ResumeRespParser then
                // decodes that reply.
                rustLinkerBiz.trackRequest(request, null);
                rtcController.sendMessage(resumeParam, new RequestResultListener(request, null));
            } else {
                function1.invoke(createResult);
            }
        } else {
            function1.invoke(createResult);
        }
        return Unit.INSTANCE;
    }

    public ResumeRetryHandler(RustLinkerBiz rustLinkerBiz, BizResumeParams params) {
        super(2);
        this.manager = rustLinkerBiz;
    }
}
