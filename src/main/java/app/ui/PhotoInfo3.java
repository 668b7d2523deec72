/*
 * Debug info item whose title is the fixed text Photo Info.
 */
package app.ui;

public final class PhotoInfo3 extends DebugInfoItem {
   @Override
   public final String getTitle() {
      return "Photo Info";
   }

}
