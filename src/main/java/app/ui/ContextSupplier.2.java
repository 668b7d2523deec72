package app.ui;

import android.content.Context;

/**
 * 上下文供应者
 * 
 * <p>统一提供容器上下文（Context、ContainerController）。
 *
 * <p><b>内部字段</b>：
 * <ul>
 *   <li>{@link #context} - Android 上下文对象</li>
 *   <li>{@link #containerController} - 容器控制器</li>
 * </ul>
 */
public abstract class ContextSupplier {

    // ==================== 内部字段 ====================

    public Context context;
    public ContainerController containerController;

    // ==================== 抽象方法 ====================

    public abstract void onBind();

    // ==================== 生命周期方法 ====================

    public void onResume() {
    }

    /**
     * The lifecycle hooks do nothing by default, so subclasses override only the ones they need.
     * Every subclass must implement onBind.
     */
    public void onPause() {
    }

    public void onDestroy() {
    }

    // ==================== 访问器 ====================

    /**
     * 获取 Android 上下文
     *
     * @return 上下文对象，未绑定时为 null
     */
    public final Context getContext() {
        // Both fields are public and assigned from outside. These getters only read them, so each
        // returns null until something has set the field.
        if (context != null) {
            return context;
        }
        return null;
    }

    /**
     * 获取容器控制器
     *
     * @return 容器控制器，未绑定时为 null
     */
    public final ContainerController getContainerController() {
        if (containerController != null) {
            return containerController;
        }
        return null;
    }
}
