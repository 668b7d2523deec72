/*
 * Builds the twenty-five-node view tree for R.layout.dgg on each call and wraps it in a LayoutRoot
 * together with the render context. Nodes are made top-down: each is constructed, given a fresh
 * state handler, and attached to the node of the enclosing brace block, so scope nesting mirrors
 * the tree. The root holds one linear container and a trailing ViewFactory86 node, and almost
 * everything else hangs off a PageViewFactory node with seven children. Nothing is cached between
 * calls, so each call returns a separate tree with separate handler instances.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DggLayoutFactory implements LayoutFactory {
  // Builds the node tree for R.layout.dgg.
  @Override
  public final LayoutRoot createLayout(RenderContext ctx) {
    // This is the root of the tree and the only node never passed to attachTo; it reaches
    // LayoutRoot directly at the end.
    ViewNode node0 = new ViewFactory33(); node0.stateHandler = new StateHandler99();
    {
      ViewNode node1 = new LinearLayoutFactory2(); node1.stateHandler = new StateHandler100(); node1.attachTo(node0);
      {
        ViewNode node2 = new ViewFactory86(); node2.stateHandler = new StateHandler101(); node2.attachTo(node1);
      }
      {
        // Seven children attach to this node, in source order: a divider, a container of two
        // selectors around a ViewFactory26 node, a container, an item, a divider, a skeleton
        // subtree and a linear row.
        ViewNode node3 = new PageViewFactory(); node3.stateHandler = new StateHandler102(); node3.attachTo(node1);
        {
          ViewNode node4 = new DividerComponentNode(); node4.stateHandler = new StateHandler103(); node4.attachTo(node3);
        }
        {
          ViewNode node5 = new ContainerNode3(); node5.stateHandler = new StateHandler104(); node5.attachTo(node3);
          {
            ViewNode node6 = new SelectorViewFactory(); node6.stateHandler = new StateHandler105(); node6.attachTo(node5);
          }
          {
            ViewNode node7 = new ViewFactory26(); node7.stateHandler = new StateHandler106(); node7.attachTo(node5);
            {
              ViewNode node8 = new ContainerNode3(); node8.stateHandler = new StateHandler107(); node8.attachTo(node7);
            }
          }
          {
            ViewNode node9 = new SelectorViewFactory(); node9.stateHandler = new StateHandler108(); node9.attachTo(node5);
          }
        }
        {
          ViewNode node10 = new ContainerNode3(); node10.stateHandler = new StateHandler109(); node10.attachTo(node3);
        }
        {
          ViewNode node11 = new ItemNodeB(); node11.stateHandler = new StateHandler110(); node11.attachTo(node3);
          // This is the only node in this tree given a style resource, and it is assigned after
          // attachTo, on the already attached node.
          node11.styleRes = R.style.x1;
        }
        {
          ViewNode node12 = new DividerComponentNode(); node12.stateHandler = new StateHandler111(); node12.attachTo(node3);
        }
        {
          // This is the deepest branch: root, node1, node3, node13, node14, node15 and node16 give
          // seven levels.
          ViewNode node13 = new SkeletonLayoutFactory(); node13.stateHandler = new StateHandler112(); node13.attachTo(node3);
          {
            ViewNode node14 = new LinearLayoutFactory2(); node14.stateHandler = new StateHandler113(); node14.attachTo(node13);
            {
              ViewNode node15 = new IconTreeNode(); node15.stateHandler = new StateHandler114(); node15.attachTo(node14);
              {
                ViewNode node16 = new ViewFactoryBP(); node16.stateHandler = new StateHandler115(); node16.attachTo(node15);
              }
            }
            {
              ViewNode node17 = new FrameViewFactory9(); node17.stateHandler = new StateHandler116(); node17.attachTo(node14);
              {
                ViewNode node18 = new ButtonNode(); node18.stateHandler = new StateHandler117(); node18.attachTo(node17);
              }
            }
            {
              ViewNode node19 = new CustomViewFactoryAd(); node19.stateHandler = new StateHandler118(); node19.attachTo(node14);
            }
          }
        }
        {
          ViewNode node20 = new LinearLayoutFactory2(); node20.stateHandler = new StateHandler119(); node20.attachTo(node3);
          {
            ViewNode node21 = new SmartImageViewFactory(); node21.stateHandler = new StateHandler120(); node21.attachTo(node20);
          }
          {
            ViewNode node22 = new ButtonNode(); node22.stateHandler = new StateHandler121(); node22.attachTo(node20);
          }
        }
      }
      {
        ViewNode node23 = new ViewFactory86(); node23.stateHandler = new StateHandler122(); node23.attachTo(node1);
      }
    }
    {
      // It is attached to the root after node1's whole subtree, so it is the root's second child
      // in call order.
      ViewNode node24 = new ViewFactory86(); node24.stateHandler = new StateHandler123(); node24.attachTo(node0);
    }
    return new LayoutRoot(R.layout.dgg, node0, ctx);
  }
}
