/*
 * Builds a product-detail skeleton tree and returns it with R.layout.apd. A frame root has seven
 * direct children: six image nodes and one LayoutItem. Each image has its own renderer, from first
 * to sixth, even though all six node types are the same.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PdpSkeletonTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new FrameViewNode();
            param0.renderer = new PdpSkeletonRootRenderer();
            ViewFactory param1 = new ImageNode();
            param1.renderer = new PdpSkeletonFirstImageRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new ImageNode();
            param2.renderer = new PdpSkeletonSecondImageRenderer();
            param2.attachParent(param0);
            ViewFactory param3 = new ImageNode();
            param3.renderer = new PdpSkeletonThirdImageRenderer();
            param3.attachParent(param0);
            ViewFactory param4 = new ImageNode();
            param4.renderer = new PdpSkeletonFourthImageRenderer();
            param4.attachParent(param0);
            ViewFactory param5 = new ImageNode();
            param5.renderer = new PdpSkeletonFifthImageRenderer();
            param5.attachParent(param0);
            ViewFactory param6 = new ImageNode();
            param6.renderer = new PdpSkeletonSixthImageRenderer();
            param6.attachParent(param0);
            // The global view holder part is not a plain node but a LayoutItem built from
            // R.layout.as4, its name string and the caller's context. It is attached last, after
            // the six images.
            ViewFactory param7 = new LayoutItem(R.layout.as4, "commerce_pdp_skeleton_vh_global", context);
            param7.renderer = new PdpSkeletonGlobalRenderer();
            param7.attachParent(param0);
            return new LayoutResult(R.layout.apd, param0, context);
    }
}
