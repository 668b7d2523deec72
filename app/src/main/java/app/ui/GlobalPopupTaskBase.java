/*
 * Abstract base for popup tasks that are always attached to the shared GlobalScene singleton.
 */
package app.ui;

import com.bytedance.poplayer.BasePopupTask;

/**
 * 全局场景任务
 */
public abstract class GlobalPopupTaskBase<Popup> extends BasePopupTask<Popup> implements PopupTask5 {

    public GlobalPopupTaskBase() {
        super(GlobalScene.INSTANCE);
    }
}
