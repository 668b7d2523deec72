/*
 * Builds a three-section node tree under a LinearLayoutFactory2 root and returns it in a
 * LayoutRoot for R.layout.aqz. The sections are myLayout, orderLay and funLay, each a
 * ConstraintViewFactory linked to root. Every leaf is linked to its section through addChild. Each
 * node gets a fresh binder instance.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree of the {@code R.layout.aqz} layout.
 */
public final class ProfileLayoutFactory3 implements LayoutFactory {
    /**
     * Keeps no fields, so every call returns a newly allocated tree.
     */
    @Override
    public LayoutRoot buildLayout(RenderContext ctx) {
        // Level 0 - Root
        ViewNode root = new LinearLayoutFactory2();
        root.binder = new ProfileBinder1();

        // Level 1
        ViewNode myLayout = new ConstraintViewFactory();
        myLayout.binder = new ProfileBinder2();
        myLayout.addChild(root);

        ViewNode avatar = new ImageNode();
        avatar.binder = new ProfileBinder3();
        // myLayout gets four ImageNode children plus one TuxIconViewFactory node, whose binder is
        // a CommentLayoutData instance.
        avatar.addChild(myLayout);

        ViewNode nameTV1 = new ImageNode();
        nameTV1.binder = new ProfileBinder4();
        nameTV1.addChild(myLayout);

        ViewNode i_recent = new ImageNode();
        i_recent.binder = new ProfileBinder5();
        i_recent.addChild(myLayout);

        ViewNode i_recent2 = new ImageNode();
        i_recent2.binder = new ProfileBinder6();
        i_recent2.addChild(myLayout);

        ViewNode fansubdue = new TuxIconViewFactory();
        fansubdue.binder = new CommentLayoutData();
        fansubdue.addChild(myLayout);

        ViewNode orderLay = new ConstraintViewFactory();
        orderLay.binder = new ProfileBinder7();
        // orderLay repeats the pattern of myLayout: four ImageNode leaves, then an icon node whose
        // binder is a ProfileLayoutData instance.
        orderLay.addChild(root);

        ViewNode i_order = new ImageNode();
        i_order.binder = new ProfileBinder8();
        i_order.addChild(orderLay);

        ViewNode i_order1 = new ImageNode();
        i_order1.binder = new ProfileBinder9();
        i_order1.addChild(orderLay);

        ViewNode i_order2 = new ImageNode();
        i_order2.binder = new ProfileBinder10();
        i_order2.addChild(orderLay);

        ViewNode i_order3 = new ImageNode();
        i_order3.binder = new ProfileBinder11();
        i_order3.addChild(orderLay);

        ViewNode orderTV = new TuxIconViewFactory();
        orderTV.binder = new ProfileLayoutData();
        orderTV.addChild(orderLay);

        ViewNode funLay = new ConstraintViewFactory();
        funLay.binder = new ProfileBinder12();
        // funLay gets only four ImageNode leaves, with binders ProfileBinder13 to ProfileBinder16,
        // and no icon node.
        funLay.addChild(root);

        ViewNode i_fun = new ImageNode();
        i_fun.binder = new ProfileBinder13();
        i_fun.addChild(funLay);

        ViewNode i_fun1 = new ImageNode();
        i_fun1.binder = new ProfileBinder14();
        i_fun1.addChild(funLay);

        ViewNode i_fun2 = new ImageNode();
        i_fun2.binder = new ProfileBinder15();
        i_fun2.addChild(funLay);

        ViewNode i_fun3 = new ImageNode();
        i_fun3.binder = new ProfileBinder16();
        i_fun3.addChild(funLay);

        // Only root is passed to LayoutRoot; the three sections and their leaves hang from it
        // through addChild.
        return new LayoutRoot(R.layout.aqz, root,ctx);
    }
}
