/*
 * Abstract base for standard popup tasks whose scene is always the GlobalScene singleton.
 */
package app.ui;

import com.bytedance.poplayer.BaseStandardPopupTask;

/**
 * 全局场景任务
 */
public abstract class GlobalStandardPopupTask<POPUP> extends BaseStandardPopupTask<POPUP> implements PopupTask5 {

    public GlobalStandardPopupTask() {
        super(GlobalScene.INSTANCE);
    }
}
