/*
 * Collects parent, child and z_order during decoding. build() checks all three for null and, if
 * any is missing, passes every name and value to missingRequiredFields instead of creating a
 * message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParentChildZOrderBuilder extends Message.Builder<ParentChildZOrder, ParentChildZOrderBuilder> {
   public Long child;
   public Long parent;
   public Long z_order;

   public final ParentChildZOrder build() {
      Long parent = this.parent;
      if (parent == null || this.child == null || this.z_order == null) {
         // missingRequiredFields always throws
         EmptyListHolder.missingRequiredFields(parent, "parent", this.child, "child", this.z_order, "z_order");
         throw null;
      }
      return new ParentChildZOrder(this.parent, this.child, this.z_order, this.buildUnknownFields());
   }
}
