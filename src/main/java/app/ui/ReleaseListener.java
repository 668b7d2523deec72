/*
 * Release callback that keeps a RenderCostManager reference but does nothing on onRelease.
 */
package app.ui;

/**
 * 释放监听器，持有 RenderCostManager 引用
 */
public final class ReleaseListener implements Releasable4 {

    public final RenderCostManager presenter;

    public ReleaseListener(RenderCostManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRelease() {
    }
}
