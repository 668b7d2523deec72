/*
 * Function0 that builds a log message on demand in the form "<tree host> attach to <target host>".
 * Formatting happens only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AttachLog extends LambdaBase implements Function0 {
    public final BridgeBaseWrapper tree;
    public final SearchTreeEntry target;

    public AttachLog(final BridgeBaseWrapper tree, final SearchTreeEntry target) {
        super(0);
        this.tree = tree;
        this.target = target;
    }
    @Override public Object invoke() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        // Reads the host through the tree's abilityHost, so a null abilityHost throws here.
        sb.append(this.tree.abilityHost.getHost());
        StringBuilder after = sb.append(" attach to ");
        after = after.append(target.getHost());
        return StringBuilderUtils.build(after);
    }
}
