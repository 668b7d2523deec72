/*
 * Builds a fresh node tree for layout h4d on each call: a ContainerNode root bound to TextBinder5,
 * plus five children that are each created, given a binder, then attached to the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class HeaderLayoutProvider implements LayoutFactory {
  @Override
  public LayoutResult createLayout(LayoutContext2 context) {
    ViewFactory node = new ContainerNode();
    node.binder = new TextBinder5();
    ViewFactory node1 = new ListNode();
    node1.binder = new ListBinder2();
    node1.attachTo(node);
    ViewFactory node2 = new ButtonNode3();
    node2.binder = new ButtonBinder();
    node2.attachTo(node);
    ViewFactory node3 = new IconNode2();
    node3.binder = new ViewBinaryDescriptorTwo();
    node3.attachTo(node);
    ViewFactory node4 = new ImageNode();
    node4.binder = new ImageBinder3();
    node4.attachTo(node);
    // This second ButtonNode3 gets ToggleBinder, unlike the first one's ButtonBinder, so the node
    // type alone does not identify a child.
    ViewFactory node5 = new ButtonNode3();
    node5.binder = new ToggleBinder();
    node5.attachTo(node);
    return new LayoutResult(R.layout.h4d, node, context);
  }
}
