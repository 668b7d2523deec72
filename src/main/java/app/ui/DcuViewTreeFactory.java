/*
 * Builds the dcu node tree on a frame root, three levels deep. Root holds two custom views, a
 * simple view and a frame. That frame holds another simple view and frame2, and frame2 holds a
 * third simple view and a nested custom view. Each node receives its binder before its parent.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DcuViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new FrameViewNode();
        root.binder = new DcuRootBinder();

        var custom = new CustomViewNode();
        custom.binder = new DcuCustomBinder();
        custom.initParent(root);

        var view = new SimpleViewNode();
        view.binder = new DcuViewBinder();
        view.initParent(root);

        var custom2 = new CustomViewNode();
        custom2.binder = new DcuCustom2Binder();
        custom2.initParent(root);

        // This frame is the last child of root, and every node after it sits below it.
        var frame = new FrameViewNode();
        frame.binder = new DcuFrameBinder();
        frame.initParent(root);

        var view2 = new SimpleViewNode();
        view2.binder = new DcuView2Binder();
        view2.initParent(frame);

        var frame2 = new FrameViewNode();
        frame2.binder = new DcuFrame2Binder();
        frame2.initParent(frame);

        var view3 = new SimpleViewNode();
        view3.binder = new DcuView3Binder();
        view3.initParent(frame2);

        // The deepest node uses NestedCustomViewNode rather than CustomViewNode, with frame2 as
        // its parent.
        var custom3 = new NestedCustomViewNode();
        custom3.binder = new DcuCustom3Binder();
        custom3.initParent(frame2);

        return new LayoutResult(R.layout.dcu, root, ctx);
    }

}
