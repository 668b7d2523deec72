/*
 * No-argument callback that appends an entry of the form onRTCView:<viewId> to the log of the
 * owner's layout view provider. It does nothing when that provider is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicRtcViewLogAction extends LambdaBase implements Function0<Unit> {
    public final LayoutLayerProxy owner;
    public final String viewId;

    public LinkMicRtcViewLogAction(LayoutLayerProxy androidParticipantComponent, String str) {
        super(0);
        this.owner = androidParticipantComponent;
        this.viewId = str;
    }

    @Override
    public final Unit invoke() {
        // The provider is read when invoke runs, not when the lambda is built, so a provider set
        // or cleared after construction is the one used.
        LayoutViewProviderImpl it = this.owner.layoutViewProvider;
        if (it != null) {
            it.addLog(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onRTCView:").append(this.viewId)));
        }
        return Unit.INSTANCE;
    }
}
