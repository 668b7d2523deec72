/*
 * One-argument callback that forwards the captured host, visibility, enabled state and flags to
 * PublishExtensionCallback.notifyEcUpdateBc and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindVisibilityAction extends LambdaBase implements Function1 {
    public final PublishExtensionHost host;
    public final int flags;
    public final boolean visible;
    public final boolean enabled;

    /**
     * Takes flags last, after the two booleans, while the fields declare flags first; keep this
     * parameter order when constructing.
     */
    public BindVisibilityAction(PublishExtensionHost host, boolean visible, boolean enabled, int flags) {
        super(1);
        this.host = host;
        this.visible = visible;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cast throws ClassCastException unless the argument is a ComponentMarker.
        ComponentMarker marker = (ComponentMarker) obj;
        PublishExtensionCallback.notifyEcUpdateBc(host, visible, enabled, flags);
        return Unit.INSTANCE;
    }
}
