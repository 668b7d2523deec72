/*
 * Snapshots the session's current layout into a LayoutInfo. It takes the current layout name, the
 * configured layout name, the layout id, the version and the float flag, plus a lazy supplier for
 * the resolution config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutInfo;

import kotlin.jvm.functions.Function0;

public final class LayoutInfoSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        String currentLayoutName = this.session.getRenderView().getCurrentLayoutName();
        String layoutName = this.session.getRenderView().getLayoutConfig().getLayoutName();
        // getCurrentLayout is called anew for each field and may return null; in that case the id
        // is null, the version 0 and the float type false.
        Layout currentLayout = this.session.getRenderView().getCurrentLayout();
        String layoutId = currentLayout != null ? currentLayout.getLayoutId() : null;
        Layout currentLayout2 = this.session.getRenderView().getCurrentLayout();
        int version = currentLayout2 != null ? currentLayout2.getVersion() : 0;
        Layout currentLayout3 = this.session.getRenderView().getCurrentLayout();
        // ResolutionConfigSupplier reads the render view only when it is invoked, so its data can
        // be newer than this snapshot.
        return new LayoutInfo(currentLayoutName, layoutName, layoutId, version, currentLayout3 != null ? currentLayout3.isFloatType() : false, new ResolutionConfigSupplier(this.session));
    }

    public LayoutInfoSupplier(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }
}
