/*
 * Carries an optional board animation type, which LiveBoardMessageBuilder reads to choose texture
 * opacities; the field starts as null and callers set it.
 */
package app.ui;

public final class BoardAction2 {

   public BoardAnimationType animation;


   /**
    * The int argument is ignored, so every new instance starts with no animation.
    */
   public BoardAction2(int unused) {
      this.animation = null;
   }

   public BoardAction2() {
      this(0);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BoardAction2)) {
         return false;
      } else {
         BoardAction2 action = (BoardAction2)other;
         // The animation is compared by reference, so two actions whose animations are both null
         // are equal.
         return this.animation == action.animation;
      }
   }

   public final int hashCode() {
      BoardAnimationType animationType = this.animation;
      int hash;
      // A null animation hashes to 0, which is consistent with equals treating two nulls as equal.
      if(animationType == null) {
         hash = 0;
      } else {
         hash = animationType.hashCode();
      }

      return hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BoardAction(animation=");
      builder.append(this.animation);
      builder.append(')');
      return builder.toString();
   }
}
