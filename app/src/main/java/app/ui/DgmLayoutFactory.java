package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DgmLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewNode node0 = new PlainViewNode();
        node0.binder = new DgmBinder1();

        // Unlike CuyLayoutFactory, these LayoutItem nodes are typed as ViewNode and get no
        // viewId. Each names its own layout resource and string.
        ViewNode node1 = new LayoutItem(R.layout.dke, "live_preview_bottom_control_play_layer_with_stub", context);
        node1.binder = new DgmBinder2();
        node1.addChild(node0);

        ViewNode node2 = new LayoutItem(R.layout.dkj, "live_preview_center_interact_layer", context);
        node2.binder = new DgmBinder3();
        node2.addChild(node0);

        ViewNode node3 = new LayoutItem(R.layout.dkz, "live_preview_top_mask_layer", context);
        node3.binder = new DgmBinder4();
        node3.addChild(node0);

        return new LayoutResult(R.layout.dgm, node0, context);
    }
}
