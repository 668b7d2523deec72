/*
 * Builds a new tree of 62 render nodes on every call, each with its own binder, and returns the
 * root in a LayoutRoot along with a layout resource id and the caller's RenderContext. The tree is
 * nearly flat: 58 nodes attach straight to a VideoViewCellFactory root, and only groupContainer
 * and constraintLayout hold children of their own. Three of the root's children are
 * InflatedContainerNode objects. Each takes a layout resource, a string key and the context at
 * construction and is given an explicit view id before attachment. No other node gets an id.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommonFeedLayoutProvider implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext ctx) {
        // Each node gets its binder and is then attached to its parent node.
        RenderNode root = new VideoViewCellFactory();
        root.binder = new CommonFeedBinder1();
        // node holds each leaf in turn. The three inflated containers use their own
        // InflatedContainerNode variables, through which id is set. groupContainer and
        // constraintLayout keep their own variables because children are attached to them
        // afterwards.
        RenderNode node = new DividerComponentNode();
        node.binder = new CommonFeedBinder2();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder3();
        node.attachTo(root);
        node = new FrameViewFactory();
        node.binder = new CommonFeedBinder4();
        node.attachTo(root);
        node = new CustomViewFactory();
        node.binder = new CommonFeedBinder5();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder6();
        node.attachTo(root);
        node = new ProgressViewFactory();
        node.binder = new CommonFeedBinder7();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder8();
        node.attachTo(root);
        // This is the root's eighth child. Its id and binder are both set before attachTo, keeping
        // the set-then-attach order used for every node. The key string differs from the keys of
        // the other two inflated containers.
        InflatedContainerNode videoContainerArea = new InflatedContainerNode(R.layout.bc4, "common_feed_video_container_area_feed", ctx);
        videoContainerArea.id = R.id.video_container_area;
        videoContainerArea.binder = new CommonFeedBinder9();
        videoContainerArea.attachTo(root);
        node = new GenericViewFactory();
        node.binder = new CommonFeedBinder10();
        node.attachTo(root);
        node = new CustomGroupFactory();
        node.binder = new CommonFeedBinder11();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder12();
        node.attachTo(root);
        node = new SpaceComponentNode();
        node.binder = new CommonFeedBinder13();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder14();
        node.attachTo(root);
        // The sticker area is the root's fourteenth child and follows the same pattern, with its
        // own layout resource, key and id.
        InflatedContainerNode stickerContainerArea = new InflatedContainerNode(R.layout.bc7, "common_feed_video_sticker_container_area_feed", ctx);
        stickerContainerArea.id = R.id.video_sticker_container_area;
        stickerContainerArea.binder = new CommonFeedBinder15();
        stickerContainerArea.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder16();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder17();
        node.attachTo(root);
        node = new StackedViewFactory();
        node.binder = new CommonFeedBinder18();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder19();
        node.attachTo(root);
        node = new LayeredViewFactory();
        node.binder = new CommonFeedBinder20();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder21();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder22();
        node.attachTo(root);
        node = new GenericViewFactory();
        node.binder = new CommonFeedBinder23();
        node.attachTo(root);
        // The interaction area is the root's twenty-third child. Its id comes from
        // R.id.widget_container rather than from an id named after its key, so code that finds
        // this view by id must use widget_container.
        InflatedContainerNode interactionArea = new InflatedContainerNode(R.layout.b83, "common_feed_interaction_area_feed", ctx);
        interactionArea.id = R.id.widget_container;
        interactionArea.binder = new CommonFeedBinder24();
        interactionArea.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder25();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder26();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder27();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder28();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder29();
        node.attachTo(root);
        node = new BlockViewFactory();
        node.binder = new CommonFeedBinder30();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder31();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder32();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder33();
        node.attachTo(root);
        // groupContainer is the root's thirty-third child and the parent of the next two nodes
        // only, a block view and a divider. The node with binder 37 goes back to root, not into
        // the group.
        RenderNode groupContainer = new ContainerNode();
        groupContainer.binder = new CommonFeedBinder34();
        groupContainer.attachTo(root);
        node = new BlockViewFactory();
        node.binder = new CommonFeedBinder35();
        node.attachTo(groupContainer);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder36();
        node.attachTo(groupContainer);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder37();
        node.attachTo(root);
        // constraintLayout holds just the IconNode created next. From binder 40 onward, every node
        // attaches to root again.
        RenderNode constraintLayout = new ConstraintViewFactory();
        constraintLayout.binder = new CommonFeedBinder38();
        constraintLayout.attachTo(root);
        node = new IconNode();
        node.binder = new CommonFeedBinder39();
        node.attachTo(constraintLayout);
        // Four DividerComponentNode siblings start here. Binders 47 through 57 later form a run of
        // eleven more, so inserting a node into either run shifts the position of every sibling
        // after it among root's children.
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder40();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder41();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder42();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder43();
        node.attachTo(root);
        node = new BlockViewFactory();
        node.binder = new CommonFeedBinder44();
        node.attachTo(root);
        node = new IconNode();
        node.binder = new CommonFeedBinder45();
        node.attachTo(root);
        node = new EmbeddedViewFactory();
        node.binder = new CommonFeedBinder46();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder47();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder48();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder49();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder50();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder51();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder52();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder53();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder54();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder55();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder56();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder57();
        node.attachTo(root);
        // The last four children of root are a generic view, two containers and a divider,
        // followed by the final generic view.
        node = new GenericViewFactory();
        node.binder = new CommonFeedBinder58();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder59();
        node.attachTo(root);
        node = new ContainerNode();
        node.binder = new CommonFeedBinder60();
        node.attachTo(root);
        node = new DividerComponentNode();
        node.binder = new CommonFeedBinder61();
        node.attachTo(root);
        node = new GenericViewFactory();
        node.binder = new CommonFeedBinder62();
        node.attachTo(root);

        // Binder classes run from 1 on the root to 62, in the order the nodes are created. The
        // returned LayoutRoot wraps the root together with its own layout resource, which is
        // separate from the three inflated-container layouts.
        return new LayoutRoot(R.layout.b89, root, ctx);
    }
}
