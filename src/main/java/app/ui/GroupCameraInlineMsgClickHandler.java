/*
 * Handles a tap on a fake inline message. It finds the activity behind the context, derives a
 * message id from the uuid, and launches ReportGroupCameraClickJob on the default dispatcher to
 * report the click off the calling thread.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

import kotlin.text.a0;

/**
 * 监听点击inline消息的事件
 */
public final class GroupCameraInlineMsgClickHandler implements FakeInlineMsgRenderer {
    @Override
    public final void render(FakeInlineMsgContent inlineMsg, Context context, String uuid, ChatResolver chatResolver) {
        // A null context, a missing activity or a null uuid each end the handling silently.
        if (context != null) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null && uuid != null) {
                String msgIdStr = a0.LJJJJL("group_camera_inline_msg_uuid_", uuid);
                // If a0.LJJJJL returns null, handling stops here; otherwise its result is parsed
                // as a long message id.
                if (msgIdStr != null) {
                    long msgId = CastLongProtector.parseLong(msgIdStr);
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.defaultDispatcher), null, null,
                            new ReportGroupCameraClickJob(msgId, activity, null), 3);
                }
            }
        }
    }
}
