/*
 * Builds the twenty-one-node tree for R.layout.z_ and returns it in a LayoutRoot with the render
 * context. The root has five children: a ViewFactory86 node, a ViewFactory522 branch holding
 * nearly all content, two dividers and an EmbeddedViewFactoryG node. Each node is built, given its
 * own state handler and attached to the node of the surrounding brace block, so nesting decides
 * the tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelLayoutFactory implements LayoutFactory {
  // Builds the node tree for R.layout.z_.
  @Override
  public final LayoutRoot createLayout(RenderContext ctx) {
    ViewNode node0 = new ViewFactory022(); node0.stateHandler = new StateHandler78();
    {
      ViewNode node1 = new ViewFactory86(); node1.stateHandler = new StateHandler79(); node1.attachTo(node0);
    }
    {
      // This is the main branch: its single linear child holds a ViewFactory86 node, an icon, and
      // a container with four children of its own.
      ViewNode node2 = new ViewFactory522(); node2.stateHandler = new StateHandler80(); node2.attachTo(node0);
      {
        ViewNode node3 = new LinearLayoutFactory2(); node3.stateHandler = new StateHandler81(); node3.attachTo(node2);
        {
          ViewNode node4 = new ViewFactory86(); node4.stateHandler = new StateHandler82(); node4.attachTo(node3);
        }
        {
          ViewNode node5 = new IconNode(); node5.stateHandler = new StateHandler83(); node5.attachTo(node3);
        }
        {
          ViewNode node6 = new ContainerNode3(); node6.stateHandler = new StateHandler84(); node6.attachTo(node3);
          {
            // This is a linear row of six children: a ViewFactory84 node wrapping another
            // ViewFactory86 node, four containers and a ViewFactory102 node.
            ViewNode node7 = new LinearLayoutFactory2(); node7.stateHandler = new StateHandler85(); node7.attachTo(node6);
            {
              ViewNode node8 = new ViewFactory84(); node8.stateHandler = new StateHandler86(); node8.attachTo(node7);
              {
                ViewNode node9 = new ViewFactory86(); node9.stateHandler = new StateHandler87(); node9.attachTo(node8);
              }
            }
            {
              ViewNode node10 = new ContainerNode3(); node10.stateHandler = new StateHandler88(); node10.attachTo(node7);
            }
            {
              ViewNode node11 = new ContainerNode3(); node11.stateHandler = new StateHandler89(); node11.attachTo(node7);
            }
            {
              ViewNode node12 = new ContainerNode3(); node12.stateHandler = new StateHandler90(); node12.attachTo(node7);
            }
            {
              ViewNode node13 = new ContainerNode3(); node13.stateHandler = new StateHandler91(); node13.attachTo(node7);
            }
            {
              ViewNode node14 = new ViewFactory102(); node14.stateHandler = new StateHandler92(); node14.attachTo(node7);
            }
          }
          {
            ViewNode node15 = new RelativeLayoutViewFactory2(); node15.stateHandler = new StateHandler93(); node15.attachTo(node6);
          }
          {
            // Two dividers end node6's children here, and the same two-divider pair appears again
            // on the root right after the main branch.
            ViewNode node16 = new DividerComponentNode(); node16.stateHandler = new StateHandler94(); node16.attachTo(node6);
          }
          {
            ViewNode node17 = new DividerComponentNode(); node17.stateHandler = new StateHandler95(); node17.attachTo(node6);
          }
        }
      }
    }
    {
      ViewNode node18 = new DividerComponentNode(); node18.stateHandler = new StateHandler96(); node18.attachTo(node0);
    }
    {
      ViewNode node19 = new DividerComponentNode(); node19.stateHandler = new StateHandler97(); node19.attachTo(node0);
    }
    {
      // This is the last root child, attached after both dividers.
      ViewNode node20 = new EmbeddedViewFactoryG(); node20.stateHandler = new StateHandler98(); node20.attachTo(node0);
    }
    // The root is referenced only here, and no node in this method is attached to anything outside
    // the tree built above.
    return new LayoutRoot(R.layout.z_, node0, ctx);
  }
}
