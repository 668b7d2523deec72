/*
 * Builds layout nodes and walks node trees to mark them dirty. createNode wraps a new
 * StarlightNode, sets its direction from RtlUtils, records the owner and, when asked, attaches a
 * NodeMeasureDelegate and a native measure function. markChildrenDirty recurses through every
 * non-null descendant, optionally skipping view-managed children whose views have not requested
 * layout.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.zenlafen.starlight.nodes.StarlightNode;

public final class NodeHelper {
   public static final int DEFAULT_FLAG = 0;

   public static final NodeWrapper createNode(Object owner, boolean hasMeasureFunc) {
      StarlightNode node;
      NodeWrapper wrapper = new NodeWrapper(node = new StarlightNode());
      wrapper.setDirection(RtlUtils.isRtl() ? "rtl" : "ltr");
      // NodeMeasureDelegate and markChildrenDirty later read this owner back, and they treat it
      // specially only when it is an ActionContext2.
      node.LJII = owner;
      if (hasMeasureFunc) {
         node.LJI = new NodeMeasureDelegate();
         // Reuse the native measure delegate if one was already created.
         long delegate = node.LIZIZ;
         if (delegate != 0L) {
            node.nativeSetMeasureFunction(delegate);
            return wrapper;
         }
         // The returned handle is stored in LIZIZ, the field that the check above reads.
         node.LIZIZ = node.nativeCreateMeasureDelegateAndSetMeasureFunc(node.LIZ);
      }

      return wrapper;
   }

   // With autoDirty set, a child owned by a view manager is only marked dirty when its view requested a layout.
   public static final void markChildrenDirty(NodeWrapper parentNode, boolean autoDirty) {
      int i = 0;

      for(int childCount = parentNode.getChildCount(); i < childCount; ++i) {
         // A null child is skipped together with its whole subtree.
         NodeWrapper childNode = (NodeWrapper)ListProtector.get(parentNode.children, i);
         if (childNode != null) {
            if (autoDirty) {
               StarlightNode node = childNode.node;
               Object owner = node.LJII;
               if (owner instanceof ActionContext2) {
                  ActionContext2 vm = (ActionContext2)owner;
                  if (vm != null) {
                     if (vm.getView().isLayoutRequested()) {
                        StarlightNode requestedNode = childNode.node;
                        requestedNode.nativeMarkDirty(requestedNode.LIZ);
                     }
                  } else {
                     node.nativeMarkDirty(node.LIZ);
                  }
               } else {
                  node.nativeMarkDirty(node.LIZ);
               }
            } else {
               StarlightNode node = childNode.node;
               node.nativeMarkDirty(node.LIZ);
            }

            // Recursion runs for every non-null child whether or not that child was marked, so a
            // clean view-managed child does not shield its descendants.
            markChildrenDirty(childNode, autoDirty);
         }
      }

   }
}
