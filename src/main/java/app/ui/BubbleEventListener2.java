/*
 * Callback contract for guide bubble lifecycle events: shown, clicked and dismissed.
 */
package app.ui;

/**
 * 气泡引导事件监听器 — 监听气泡展示/点击/消失事件。
 */
public interface BubbleEventListener2 {

    void onBubbleShow(GuideBubble guideBubble);

    void onBubbleClick(GuideBubble guideBubble);

    void onBubbleDismiss(GuideBubble guideBubble);
}
