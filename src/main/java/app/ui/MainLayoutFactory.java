/*
 * Builds the largest tree in this set, fifty-nine nodes, and returns it as a LayoutRoot for
 * R.layout.ddh with the render context. The linear root gets four children in order: a container
 * wrapping an eleven-child constraint node, a container wrapping a relative layout with eight view
 * stubs, an embedded view subtree, and a compose view. Every node is created, given a state
 * handler and attached to the node of its enclosing brace block, so the braces are the tree. Only
 * one node takes constructor arguments, and it is the only place besides LayoutRoot where the
 * context is used.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MainLayoutFactory implements LayoutFactory {
  // Builds the node tree for R.layout.ddh.
  @Override
  public final LayoutRoot createLayout(RenderContext ctx) {
    ViewNode node0 = new LinearLayoutFactory2(); node0.stateHandler = new StateHandler2();
    {
      ViewNode node1 = new ContainerNode3(); node1.stateHandler = new StateHandler3(); node1.attachTo(node0);
      {
        // Eleven children attach to this constraint node in source order, from node3 through
        // node24; reordering these blocks changes the order in which attachTo is called on it.
        ViewNode node2 = new ConstraintViewFactory(); node2.stateHandler = new StateHandler4(); node2.attachTo(node1);
        {
          ViewNode node3 = new ContainerNode3(); node3.stateHandler = new StateHandler5(); node3.attachTo(node2);
        }
        {
          ViewNode node4 = new ContainerNode3(); node4.stateHandler = new StateHandler6(); node4.attachTo(node2);
          {
            // The same EmbeddedViewFactoryH type appears again at node51 in the lower embedded
            // subtree; each occurrence is a separate instance with its own handler.
            ViewNode node5 = new EmbeddedViewFactoryH(); node5.stateHandler = new StateHandler7(); node5.attachTo(node4);
          }
          {
            ViewNode node6 = new LinearLayoutFactory2(); node6.stateHandler = new StateHandler8(); node6.attachTo(node4);
            {
              ViewNode node7 = new IconNode(); node7.stateHandler = new StateHandler9(); node7.attachTo(node6);
            }
            {
              ViewNode node8 = new ButtonNode2(); node8.stateHandler = new StateHandler10(); node8.attachTo(node6);
            }
          }
        }
        {
          ViewNode node9 = new ContainerNode3(); node9.stateHandler = new StateHandler11(); node9.attachTo(node2);
          {
            ViewNode node10 = new ContainerNode3(); node10.stateHandler = new StateHandler12(); node10.attachTo(node9);
            {
              // This node sits four levels below node1, reached via node2, node9 and node10, and
              // holds an image and a button.
              ViewNode node11 = new CustomViewFactoryY(); node11.stateHandler = new StateHandler13(); node11.attachTo(node10);
              {
                ViewNode node12 = new ImageViewFactory2(); node12.stateHandler = new StateHandler14(); node12.attachTo(node11);
              }
              {
                ViewNode node13 = new ButtonNode(); node13.stateHandler = new StateHandler15(); node13.attachTo(node11);
              }
            }
          }
        }
        {
          ViewNode node14 = new ContainerNode3(); node14.stateHandler = new StateHandler16(); node14.attachTo(node2);
          {
            ViewNode node15 = new ViewFactory56(); node15.stateHandler = new StateHandler17(); node15.attachTo(node14);
            {
              ViewNode node16 = new TuxIconViewFactory(); node16.stateHandler = new StateHandler18(); node16.attachTo(node15);
            }
            {
              ViewNode node17 = new ButtonNode(); node17.stateHandler = new StateHandler19(); node17.attachTo(node15);
            }
          }
        }
        {
          // This is the first of three ComposeViewFactory nodes in this tree; the others are
          // node38 under the relative layout and node58 as the last root child.
          ViewNode node18 = new ComposeViewFactory(); node18.stateHandler = new StateHandler20(); node18.attachTo(node2);
        }
        {
          ViewNode node19 = new ContainerNode3(); node19.stateHandler = new StateHandler21(); node19.attachTo(node2);
        }
        {
          // Unlike every other node here, this one is built from constructor arguments: the layout
          // resource R.layout.cwb, a name string and the render context. This subtree therefore
          // depends on a second layout resource and on ctx.
          ViewNode node20 = new ContainerNode(R.layout.cwb, "include_layout_sticker_compliance", ctx); node20.stateHandler = new StateHandler22(); node20.attachTo(node2);
        }
        {
          ViewNode node21 = new DividerComponentNode(); node21.stateHandler = new StateHandler23(); node21.attachTo(node2);
        }
        {
          ViewNode node22 = new DividerComponentNode(); node22.stateHandler = new StateHandler24(); node22.attachTo(node2);
        }
        {
          // The handler here is a LayoutBinaryData2 instance, which compiles only because it fits
          // the stateHandler field's type; it is still assigned before attachTo like the rest.
          ViewNode node23 = new ButtonNode2(); node23.stateHandler = new LayoutBinaryData2(); node23.attachTo(node2);
        }
        {
          ViewNode node24 = new ContainerNode3(); node24.stateHandler = new StateHandler25(); node24.attachTo(node2);
          {
            ViewNode node25 = new ButtonNode(); node25.stateHandler = new StateHandler26(); node25.attachTo(node24);
          }
        }
      }
      {
        // This is the second root child: a container over a relative layout whose first child is a
        // linear node holding eight ViewStubFactory nodes and one more linear node.
        ViewNode node26 = new ContainerNode3(); node26.stateHandler = new StateHandler27(); node26.attachTo(node0);
        {
          ViewNode node27 = new RelativeLayoutViewFactory2(); node27.stateHandler = new StateHandler28(); node27.attachTo(node26);
          {
            ViewNode node28 = new LinearLayoutFactory2(); node28.stateHandler = new StateHandler29(); node28.attachTo(node27);
            {
              // This is the first of eight consecutive ViewStubFactory siblings, node29 through
              // node36, each with its own handler from StateHandler30 to StateHandler37.
              ViewNode node29 = new ViewStubFactory(); node29.stateHandler = new StateHandler30(); node29.attachTo(node28);
            }
            {
              ViewNode node30 = new ViewStubFactory(); node30.stateHandler = new StateHandler31(); node30.attachTo(node28);
            }
            {
              ViewNode node31 = new ViewStubFactory(); node31.stateHandler = new StateHandler32(); node31.attachTo(node28);
            }
            {
              ViewNode node32 = new ViewStubFactory(); node32.stateHandler = new StateHandler33(); node32.attachTo(node28);
            }
            {
              ViewNode node33 = new ViewStubFactory(); node33.stateHandler = new StateHandler34(); node33.attachTo(node28);
            }
            {
              ViewNode node34 = new ViewStubFactory(); node34.stateHandler = new StateHandler35(); node34.attachTo(node28);
            }
            {
              ViewNode node35 = new ViewStubFactory(); node35.stateHandler = new StateHandler36(); node35.attachTo(node28);
            }
            {
              ViewNode node36 = new ViewStubFactory(); node36.stateHandler = new StateHandler37(); node36.attachTo(node28);
            }
            {
              ViewNode node37 = new LinearLayoutFactory2(); node37.stateHandler = new StateHandler38(); node37.attachTo(node28);
            }
          }
          {
            ViewNode node38 = new ComposeViewFactory(); node38.stateHandler = new StateHandler39(); node38.attachTo(node27);
          }
          {
            ViewNode node39 = new ContainerNode3(); node39.stateHandler = new StateHandler40(); node39.attachTo(node27);
          }
          {
            ViewNode node40 = new ContainerNode3(); node40.stateHandler = new StateHandler41(); node40.attachTo(node27);
            {
              ViewNode node41 = new IconNode(); node41.stateHandler = new StateHandler42(); node41.attachTo(node40);
            }
          }
        }
      }
      {
        // This is the third root child; the embedded node carries a divider and a linear node
        // whose subtree reaches five levels below the root, down to node48 through node50.
        ViewNode node42 = new EmbeddedViewFactoryF(); node42.stateHandler = new StateHandler43(); node42.attachTo(node0);
        {
          ViewNode node43 = new DividerComponentNode(); node43.stateHandler = new StateHandler44(); node43.attachTo(node42);
        }
        {
          ViewNode node44 = new LinearLayoutFactory2(); node44.stateHandler = new StateHandler45(); node44.attachTo(node42);
          {
            // Handler numbers here do not follow node order: this node gets StateHandler47 and its
            // first child node46 gets StateHandler46, so match nodes to handlers by the line, not
            // by counting.
            ViewNode node45 = new ConstraintViewFactory(); node45.stateHandler = new StateHandler47(); node45.attachTo(node44);
            {
              ViewNode node46 = new ViewFactoryBN(); node46.stateHandler = new StateHandler46(); node46.attachTo(node45);
            }
            {
              ViewNode node47 = new ConstraintViewFactory(); node47.stateHandler = new StateHandler48(); node47.attachTo(node45);
              {
                ViewNode node48 = new ViewFactoryBP(); node48.stateHandler = new StateHandler49(); node48.attachTo(node47);
              }
              {
                ViewNode node49 = new ViewFactoryBN(); node49.stateHandler = new StateHandler50(); node49.attachTo(node47);
              }
              {
                ViewNode node50 = new CustomViewFactory2(); node50.stateHandler = new StateHandler51(); node50.attachTo(node47);
              }
            }
            {
              ViewNode node51 = new EmbeddedViewFactoryH(); node51.stateHandler = new StateHandler52(); node51.attachTo(node45);
            }
          }
          {
            ViewNode node52 = new ContainerNode3(); node52.stateHandler = new StateHandler53(); node52.attachTo(node44);
          }
          {
            ViewNode node53 = new ContainerNode3(); node53.stateHandler = new StateHandler54(); node53.attachTo(node44);
            {
              ViewNode node54 = new CustomViewFactoryS(); node54.stateHandler = new StateHandler55(); node54.attachTo(node53);
            }
          }
          {
            // This linear node closes the subtree with a container and a second
            // EmbeddedViewFactoryF, the same type as node42 above it.
            ViewNode node55 = new LinearLayoutFactory2(); node55.stateHandler = new StateHandler56(); node55.attachTo(node44);
            {
              ViewNode node56 = new ContainerNode3(); node56.stateHandler = new StateHandler57(); node56.attachTo(node55);
            }
            {
              ViewNode node57 = new EmbeddedViewFactoryF(); node57.stateHandler = new StateHandler58(); node57.attachTo(node55);
            }
          }
        }
      }
      {
        // It is attached last, so it is the root's fourth and final child in call order.
        ViewNode node58 = new ComposeViewFactory(); node58.stateHandler = new StateHandler59(); node58.attachTo(node0);
      }
    }
    // Because ctx is handed to LayoutRoot here, after node20 already received it, the whole tree
    // and that one subtree both see the same context object.
    return new LayoutRoot(R.layout.ddh, node0, ctx);
  }
}
