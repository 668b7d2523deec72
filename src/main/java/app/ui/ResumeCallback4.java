/*
 * Handles the answer to a resume request sent after a resumed channel was created. On success it
 * logs the response, attaches it to the pending CreateChannelResult and sets the manager's
 * micStatus to the number of linked users. It then hands the result to the callback and queues a
 * state flush on the main thread. On failure it logs the error and hands null to the callback, so
 * the callback must accept a null result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.model.message.linkcore.AllListUser;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerListUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.controller.ResumeResp;

public final class ResumeCallback4 implements ResultCallback74 {
    public final RustLinkerBiz manager;
    public final CreateChannelResult createResult;
    public final Function1<CreateChannelResult, Unit> callback;

    @Override
    public final void onSuccess2(Object obj) {
        ResumeResp response = (ResumeResp) obj;
        RustLinkerBiz rustLinkerBiz = this.manager;
        LinkMicALogger.logInfo(rustLinkerBiz.logger, rustLinkerBiz.tagName, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResumeSucceeded ").append(response)), null, null);
        this.createResult.resumeResp = response;
        RustLinkerBiz rustLinkerBiz2 = this.manager;
        AllListUser allListUser = response.list;
        List<LinkLayerListUser> linkedList;
        // micStatus becomes 0 when the response has no list or no linked list; for example, three
        // linked users give 3.
        rustLinkerBiz2.micStatus = (allListUser != null && (linkedList = allListUser.linkedList) != null) ? linkedList.size() : 0;
        // The callback gets the result before FlushStatesTask is handed to the main thread.
        this.callback.invoke(this.createResult);
        MainThreadRunner10.runOnMainThread(new FlushStatesTask(this.manager));
    }

    @Override
    public final void onFailure(LinkCoreError linkCoreError, Throwable throwable) {
        RustLinkerBiz rustLinkerBiz = this.manager;
        LinkMicALogger.logInfo(rustLinkerBiz.logger, rustLinkerBiz.tagName, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResumeFailed ").append(linkCoreError)), null, null);
        // On failure no flush is queued, and createResult is not passed on.
        this.callback.invoke(null);
    }

    public ResumeCallback4(RustLinkerBiz manager, CreateChannelResult createResult, Function1<? super CreateChannelResult, Unit> callback) {
        this.manager = manager;
        this.createResult = createResult;
        this.callback = (Function1<CreateChannelResult, Unit>) callback;
    }
}
