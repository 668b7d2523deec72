/*
 * Builds the eighteen-node tree for R.layout.evg and returns it inside a LayoutRoot bound to the
 * given render context. Nesting of brace blocks sets parent and child: every node is attached to
 * the node declared in the block around it, right after its state handler is set. The root has
 * three children: the second carries six mixed widgets, and the third a two-container branch
 * ending in an icon.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EvgLayoutFactory implements LayoutFactory {
  // Builds the node tree for R.layout.evg.
  @Override
  public final LayoutRoot createLayout(RenderContext ctx) {
    ViewNode node0 = new ContainerNode3(); node0.stateHandler = new StateHandler60();
    {
      ViewNode node1 = new GroupViewNode(); node1.stateHandler = new StateHandler61(); node1.attachTo(node0);
    }
    {
      ViewNode node2 = new ContainerNode3(); node2.stateHandler = new StateHandler62(); node2.attachTo(node0);
      {
        ViewNode node3 = new ButtonNode(); node3.stateHandler = new StateHandler63(); node3.attachTo(node2);
        // Style R.style.x2 is set only on this button; the other two ButtonNode instances under
        // node2 keep whatever styleRes their class starts with.
        node3.styleRes = R.style.x2;
      }
      {
        ViewNode node4 = new LinearLayoutFactory2(); node4.stateHandler = new StateHandler64(); node4.attachTo(node2);
        {
          ViewNode node5 = new TuxIconViewFactory(); node5.stateHandler = new StateHandler65(); node5.attachTo(node4);
        }
        {
          ViewNode node6 = new ButtonNode(); node6.stateHandler = new StateHandler66(); node6.attachTo(node4);
        }
      }
      {
        ViewNode node7 = new ButtonNode(); node7.stateHandler = new StateHandler67(); node7.attachTo(node2);
      }
      {
        ViewNode node8 = new ViewFactory582(); node8.stateHandler = new StateHandler68(); node8.attachTo(node2);
      }
      {
        ViewNode node9 = new CustomViewFactory(); node9.stateHandler = new StateHandler69(); node9.attachTo(node2);
      }
      {
        ViewNode node10 = new IconNode(); node10.stateHandler = new StateHandler70(); node10.attachTo(node2);
      }
    }
    {
      // This is the third root child; its subtree runs four levels down to the IconNode at node17.
      ViewNode node11 = new ViewFactory712(); node11.stateHandler = new StateHandler71(); node11.attachTo(node0);
      {
        ViewNode node12 = new ContainerNode3(); node12.stateHandler = new StateHandler72(); node12.attachTo(node11);
      }
      {
        ViewNode node13 = new ContainerNode3(); node13.stateHandler = new StateHandler73(); node13.attachTo(node11);
        {
          ViewNode node14 = new LinearLayoutFactory2(); node14.stateHandler = new StateHandler74(); node14.attachTo(node13);
          {
            ViewNode node15 = new CustomViewFactory2(); node15.stateHandler = new StateHandler75(); node15.attachTo(node14);
          }
          {
            ViewNode node16 = new LinearLayoutFactory2(); node16.stateHandler = new StateHandler76(); node16.attachTo(node14);
            {
              ViewNode node17 = new IconNode(); node17.stateHandler = new StateHandler77(); node17.attachTo(node16);
            }
          }
        }
      }
    }
    // Each call returns a new tree, and no node or handler is kept in the factory between calls.
    return new LayoutRoot(R.layout.evg, node0, ctx);
  }
}
