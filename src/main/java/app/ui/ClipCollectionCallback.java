/*
 * Editor model listener that receives clip infos, player parameters and timeline refresh requests.
 */
package app.ui;

public interface ClipCollectionCallback extends EditorModelListener {
    void setClipInfos(ClipInfoList clipInfoList);
    void bindPlayer(CanvasSettingsParams params);
    void refreshTimeline();
}
