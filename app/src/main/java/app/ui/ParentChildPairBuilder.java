/*
 * Mutable holder for ParentChildPair that the adapter fills tag by tag. Both fields start null,
 * and build() creates the message only once both are set; otherwise it reports the missing names.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParentChildPairBuilder extends Message.Builder<ParentChildPair, ParentChildPairBuilder> {
   public Long child;
   public Long parent;

   public final ParentChildPair build() {
      Long parent = this.parent;
      if (parent != null) {
         Long child = this.child;
         if (child != null) {
            return new ParentChildPair(this.parent, this.child, this.buildUnknownFields());
         }
      }

      // missingRequiredFields always throws
      EmptyListHolder.missingRequiredFields(parent, "parent", this.child, "child");
      throw null;
   }
}
