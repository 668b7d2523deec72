/*
 * Bottom-bar event for an upload click, tagged with an ActionType2; two events are equal when they
 * hold the same type reference.
 */
package app.ui;

public final class BottomBarUploadClickEvent extends BottomBarEvent {
   public final ActionType2 type;

   public BottomBarUploadClickEvent(ActionType2 type) {
      this.type = type;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BottomBarUploadClickEvent)) {
         return false;
      } else {
         BottomBarUploadClickEvent other = (BottomBarUploadClickEvent)o;
         // Reference comparison on type, which stays consistent with hashCode delegating to the
         // same field.
         return this.type == other.type;
      }
   }

   @Override
   public final int hashCode() {
      // An event built with a null type throws NullPointerException here.
      return this.type.hashCode();
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("BottomBarUploadClickEvent(type=").append(this.type).append(')'));
   }
}
