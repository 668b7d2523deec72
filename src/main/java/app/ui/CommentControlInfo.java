/*
 * Debug info item whose title is the fixed text Comment Control.
 */
package app.ui;

public final class CommentControlInfo extends DebugInfoItem {
   @Override
   public final String getTitle() {
      return "Comment Control";
   }

}
