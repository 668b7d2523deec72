/*
 * Listener told when a notice scene starts, stops, or changes its notice or position.
 */
package app.ui;

public interface ChatNoticeSceneCallback {
    public void onSceneStart();

    public void onSceneStop();

    public void onNoticeChanged(ChatNoticeType task);

    public void onPositionChanged(NoticePosition2 position);
}
