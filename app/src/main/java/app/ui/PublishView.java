/*
 * View contract, also a ComponentMarker, that receives caption text, mention data and a progress
 * value.
 */
package app.ui;

public interface PublishView extends ComponentMarker {
   void setCaption(String text);
   void setMentions(EditorState3 data);
   void setProgress(int dir1);
}
