/*
 * Removes the anchor render view from its parent, using the view layout state read through the
 * adapter's data channel. Removal happens only when the adapter's start flag is set and the state
 * is bound to this adapter. Each path emits one log line with the flag, a view description and
 * whether removal happened. A throwable is logged with result false and then rethrown.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveFromParentTask extends LambdaBase implements Function0 {
    public final AnchorRenderViewAdapter context;

    public RemoveFromParentTask(AnchorRenderViewAdapter context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        DataChannel channel = this.context.channel;
        // A null channel leaves the state null, which is handled like a missing state: result
        // false is logged and nothing is removed.
        ViewLayoutState descriptor = null;
        if (channel != null) {
            descriptor = (ViewLayoutState) channel.cd0(ViewLayoutDataKey.class);
        }
        boolean result = false;
        if (descriptor == null) {
            // The same startFlag value fills both the isLinkMicLayoutStart and the startFlag
            // labels.
            EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("removeFromParent, scene:").append("").append(", isLinkMicLayoutStart:").append(this.context.startFlag).append(", startFlag: ").append(this.context.startFlag).append(", anchorRTCView: ").append((String) null).append(", result:").append(false)));
        } else {
            try {
                AnchorRenderViewAdapter adapter = this.context;
                // isBoundTo is evaluated only when startFlag is true, because the && operator
                // stops at a false left side.
                if (adapter.startFlag && descriptor.isBoundTo(adapter)) {
                    ViewUtils.removeFromParent(descriptor.anchorView);
                    result = true;
                }
            } catch (Throwable th) {
                View view = descriptor.anchorView;
                EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("removeFromParent, scene:").append("").append(", isLinkMicLayoutStart:").append(this.context.startFlag).append(", startFlag: ").append(this.context.startFlag).append(", anchorRTCView: ").append(view != null ? ViewUtils.describeView(view) : null).append(", result:").append(false)));
                throw th;
            }
            // This is reached only when nothing was thrown, so result shows whether
            // removeFromParent ran.
            View anchorView = descriptor.anchorView;
            EventDispatcherProvider.emit(this.context.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("removeFromParent, scene:").append("").append(", isLinkMicLayoutStart:").append(this.context.startFlag).append(", startFlag: ").append(this.context.startFlag).append(", anchorRTCView: ").append(anchorView != null ? ViewUtils.describeView(anchorView) : null).append(", result:").append(result)));
        }
        return Unit.INSTANCE;
    }
}
