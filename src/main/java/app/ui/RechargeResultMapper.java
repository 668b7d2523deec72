/*
 * Maps a recharge response to a RechargeResult. The payload is decoded as a GroupChannelAllUser
 * and logged with the session's logger and tag. It is returned with an empty string, 0, true and
 * an optional resume function.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult;

import kotlin.jvm.functions.Function2;

import alrelin.linkmic.common.GroupChannelAllUser;

public final class RechargeResultMapper extends LambdaBase implements Function2 {
    public final RustLinkerBiz session;
    public final LinkResultCallback<RechargeResult> callback;

    public RechargeResultMapper(RustLinkerBiz session, LinkResultCallback<RechargeResult> callback) {
        super(2);
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is not read.
        LinkMicRespModel linkMicRespModel = (LinkMicRespModel) obj2;

        GroupChannelAllUser groupChannelAllUser = (GroupChannelAllUser) LinkMicDecoder.decodeBytes(linkMicRespModel.payload, GroupChannelAllUser.class);
        LinkMicALogger.logInfo(this.session.logger, this.session.tagName,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("call on recharge resp: ").append(groupChannelAllUser)),
                null, null);

        // A resume function bound to the session is created only when a callback was supplied at
        // construction; without one the result carries null in that place.
        CrossLinkerResumeFunction resumeFunction = null;
        if (this.callback != null) {
            resumeFunction = new CrossLinkerResumeFunction(this.session);
        }

        return new RechargeResult(groupChannelAllUser, "", 0L, true, resumeFunction);
    }
}
