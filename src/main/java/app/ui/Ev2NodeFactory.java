/*
 * Builds a flat node tree for the R.layout.ev2 layout and wraps the root in a LayoutResult with
 * the caller's context. The plain root n0 receives twelve children, n1 to n12. Each child gets its
 * own Ev2ItemFactory, numbered one above its index, and is attached directly to n0.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Ev2NodeFactory implements LayoutFactory {
    @Override
    public LayoutResult buildTree(LayoutBuildContext layoutContext) {
        ViewFactory n0 = new PlainViewNode();
        n0.factory = new Ev2ItemFactory1();
        // No node other than n0 is ever used as a parent. The sequence of attachTo calls is
        // therefore the only structure this method sets up.
        ViewFactory n1 = new PlainViewNode();
        n1.factory = new Ev2ItemFactory2();
        n1.attachTo(n0);
        ViewFactory n2 = new SurfaceViewFactory();
        n2.factory = new Ev2ItemFactory3();
        n2.attachTo(n0);
        ViewFactory n3 = new ImageViewFactory();
        n3.factory = new Ev2ItemFactory4();
        n3.attachTo(n0);
        ViewFactory n4 = new PlainViewNode();
        n4.factory = new Ev2ItemFactory5();
        n4.attachTo(n0);
        ViewFactory n5 = new SpaceViewNode();
        n5.factory = new Ev2ItemFactory6();
        n5.attachTo(n0);
        ViewFactory n6 = new Ev2CustomViewFactory();
        n6.factory = new Ev2ItemFactory7();
        n6.attachTo(n0);
        ViewFactory n7 = new Ev2ExtraViewNode();
        n7.factory = new Ev2ItemFactory8();
        n7.attachTo(n0);
        ViewFactory n8 = new PlainViewNode();
        n8.factory = new Ev2ItemFactory9();
        n8.attachTo(n0);
        ViewFactory n9 = new ImageNode();
        n9.factory = new Ev2ItemFactory10();
        n9.attachTo(n0);
        ViewFactory n10 = new PlainViewNode();
        n10.factory = new Ev2ItemFactory11();
        n10.attachTo(n0);
        ViewFactory n11 = new PlainViewNode();
        n11.factory = new Ev2ItemFactory12();
        n11.attachTo(n0);
        ViewFactory n12 = new ImageViewFactory();
        n12.factory = new Ev2ItemFactory13();
        n12.attachTo(n0);
        // Only n0 is passed on, and the twelve children are reached through it.
        return new LayoutResult(R.layout.ev2, n0, layoutContext);
    }
}
