/*
 * One-argument callback that forwards the captured host, visible and enabled flags to
 * PublishExtensionCallback.notifyEnabledBc and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindEnabledAction extends LambdaBase implements Function1 {
    public final PublishExtensionHost host;
    public final boolean visible;
    public final boolean enabled;

    public BindEnabledAction(PublishExtensionHost host, boolean visible, boolean enabled) {
        super(1);
        this.host = host;
        this.visible = visible;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cast throws ClassCastException unless the argument is a ComponentMarker, so only
        // markers may be passed in.
        ComponentMarker marker = (ComponentMarker) obj;
        PublishExtensionCallback.notifyEnabledBc(host, visible, enabled);
        return Unit.INSTANCE;
    }
}
