/*
 * Zero-argument task that re-renders the owning layout view from a freshly fetched layout. invoke
 * calls layoutProvider.getLayout(true). On null it does nothing. Otherwise it converts the layout
 * with convertLayoutFromX and hands the result, together with the owner, to
 * windowCallback.renderView.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutRefreshTask extends Lambda implements Function0<Object> {
    public final /* synthetic */ LayoutView_TTLiveCoreImplWrapper owner;

    public LayoutRefreshTask(LayoutView_TTLiveCoreImplWrapper layoutView) {
        super(0);
        owner = layoutView;
    }

    @Override
    public final Object invoke() {
        LayoutView_TTLiveCoreImplWrapper layoutView = owner;
        Layout layout = layoutView.layoutProvider.getLayout(true);
        if (layout != null) {
            LayoutView_TTLiveCoreImplWrapper layoutView2 = owner;
            layoutView2.windowCallback.renderView(layoutView2, layoutView2.layoutProvider.convertLayoutFromX(layout));
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
