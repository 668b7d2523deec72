/*
 * A zero-argument function object that logs the owner runtime's root node id and returns the value
 * of that logging call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModifyViewLogFunction extends LambdaBase implements Function0 {

    public final FcpPriorityContainer owner;

    public ModifyViewLogFunction(FcpPriorityContainer owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.obtain().append("MakerRuntime doModifyViewInternal => rootKey: ");
        RuntimeNode root = owner.localRuntime.getRootNode();
        // key stays null when the runtime has no root node, so the message then ends with "null".
        Object key = null;
        if (root != null) {
            key = root.id;
        }
        return StringBuilderUtils.log(builder.append(key));
    }
}
