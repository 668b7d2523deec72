/*
 * Declares what a page gives the bulletin animator: height-animated views per page state,
 * state-switching views per page and panel state, and a callback run for each StateChange phase.
 */
package app.ui;

import android.view.View;

import java.util.List;

/**
 * 页面动画接口
 */
public interface AnimPage {

    // ===== 核心动画声明 =====

    /** 指定页面状态下参与高度动画的 View */
    List<AnimViewEntry> getAnimViews(BulletinPageState pageState);

    /** 指定页面和面板状态下需要切换状态的 View */
    List<AnimViewEntry> getTransitionViews(BulletinPageState pageState, PanelState22 panelState);

    AbilityType getLayoutState();

    // ===== 状态变更通知 =====

    /** 根据状态变更做准备或执行操作 */
    void onStateChange(StateChange change, AnimPhase phase, BulletinViewAnimationListener animator);

    View getContentView3();
}
