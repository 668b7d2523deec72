/*
 * Deferred log-message builder for a node modification step: on invoke it writes the current
 * wall-clock time, the protocol's key, the node's visible flag and status, and the captured
 * modifier state.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.jvm.functions.Function0;

public final class ModifyFcpNodeLogLambda extends Lambda implements Function0 {
    public final FcpNodeProtocol protocol;
    public final ComponentNode2 node;
    public final NodeModifierState modifierState;

    public ModifyFcpNodeLogLambda(FcpNodeProtocol fcpNodeProtocol, ComponentNode2 componentNode2, NodeModifierState nodeModifierState) {
        super(0);
        this.protocol = fcpNodeProtocol;
        this.node = componentNode2;
        this.modifierState = nodeModifierState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("timing: ");
        // Time is read when invoke runs, so it marks when the message is built.
        builder.append(System.currentTimeMillis());
        builder.append(" --- ");
        // The key comes from the protocol, not the node, unlike the other policy log lines.
        builder.append(this.protocol.getKey());
        builder.append(" --- doExecuteModifyFcpNodeInternal --- NeedContentionState: ");
        // The node's visible field is printed under the NeedContentionState label.
        builder.append(this.node.visible);
        builder.append(", NodeState: ");
        builder.append(this.node.status);
        builder.append(", ModifyState: ");
        // The modifier state is appended through its string form.
        builder.append(this.modifierState);
        return StringBuilderPool.release(builder);
    }
}
