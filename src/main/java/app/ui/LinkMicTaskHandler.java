/*
 * Turns a native message id plus protobuf payload into a channel task: handle decodes a
 * LinkMicTaskCallbackMessage, frees the native buffer, picks the task type from the task's scene
 * and calls handleTask, which forwards to the wrapped handler with a callback built from the
 * decoded callback id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicTaskCallback;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decorator that decodes the native channel task call (JoinRtcChannel /
 * PreJoinRtcChannel) for one message id and hands it to the delegate.
 * Other message ids get an empty result.
 */
public final class LinkMicTaskHandler implements ChannelTaskHandler, FrameCallback7 {

    public final ChannelTaskHandler delegate;

    public LinkMicTaskHandler(ChannelTaskHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handleTask(LinkMicTaskRequest task, LinkMicTaskCallback callback) {
        delegate.handleTask(task, callback);
    }

    @Override
    public final LinkMicTaskResult handle(long messageId, ByteBuffer payload) {
        // Any other id returns at once, without touching or freeing the payload.
        if (messageId != -8144012066320084790L) {
            return EmptyResults.get();
        }
        // Set once the native buffer has been released, so it is never freed twice.
        int consumed = 0;
        try {
            // A null payload decodes from an empty stream, and nothing is freed for it.
            InputStream is = payload == null
                    ? new ByteArrayInputStream(new byte[0])
                    : new NativeInputStream(payload);
            LinkMicTaskCallbackMessage request =
                    LinkMicTaskCallbackMessage.ADAPTER.decode(is);
            if (payload != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(payload);
            }
            consumed = 1;
            LinkMicTask task = request.task;
            LinkMicTaskType method;
            // The scene maps through the switch table: case 1 gives JoinRtcChannel and case 2
            // gives PreJoinRtcChannel, while any other case throws NoWhenBranchException.
            switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicTaskScene[
                    task.scene.ordinal()]) {
                case 1:
                    method = LinkMicTaskType.JoinRtcChannel;
                    break;
                case 2:
                    method = LinkMicTaskType.PreJoinRtcChannel;
                    break;
                default:
                    // Thrown after the buffer is freed, so the catch only reports it and returns
                    // an empty result.
                    throw new NoWhenBranchException();
            }
            handleTask(
                    new LinkMicTaskRequest(method, task.params),
                    new LinkMicTaskCallback(
                            new LinkMicCallbackHandle(request.callback)));
            return new LinkMicTaskResult(null);
        } catch (Exception e) {
            // consumed is 0 only when decoding failed, so the buffer is freed here and never a
            // second time.
            if (consumed == 0 && payload != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(payload);
            }
            ViewUtils5.reportException(e);
            return EmptyResults.get();
        }
    }
}
