/*
 * Builds the crr layout's tree, whose root is a FrameViewNode holding two child frames. The top
 * frame holds a stepper and a button, and the bottom frame holds two headers. The tree is returned
 * in a LayoutResult with the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CrrLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        // node2 and node3 are declared first and assigned later. Each is still assigned exactly
        // once, as final requires.
        final ViewFactory node2;
        final ViewFactory node3;

        node2 = new FrameViewNode();
        node2.attrs = new CrrRootAttrs();

        node3 = new FrameViewNode();
        node3.attrs = new CrrTopFrameAttrs();
        // Both child frames attach to node2, and their own children attach to them.
        node3.attachTo(node2);

        final ViewFactory node4 = new StepperNode();
        node4.attrs = new CrrStepperAttrs();
        node4.attachTo(node3);

        final ViewFactory node5 = new ButtonNode();
        node5.attrs = new CrrButtonAttrs();
        node5.attachTo(node3);

        final ViewFactory node6 = new FrameViewNode();
        node6.attrs = new CrrBottomFrameAttrs();
        node6.attachTo(node2);

        // Both headers attach to the bottom frame node6, not to the root.
        final ViewFactory node7 = new HeaderNode();
        node7.attrs = new CrrFirstHeaderAttrs();
        node7.attachTo(node6);

        final ViewFactory node9 = new HeaderNode();
        node9.attrs = new CrrSecondHeaderAttrs();
        node9.attachTo(node6);

        return new LayoutResult(R.layout.crr, node2, ctx);
    }
}
