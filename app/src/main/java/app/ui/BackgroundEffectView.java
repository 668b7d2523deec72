/*
 * Declares what a background effect panel offers: showing, applying, removing and clearing
 * LiveEffect items, finding indexes and positions by two strings, attaching to a ViewGroup and a
 * destroy hook. BackgroundEffectChangeHandler calls applyEffect and removeEffect on it through the
 * panel's panelHelper.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface BackgroundEffectView {
    void showEffect(LiveEffect effect); // 显示特效

    int findIndex(String object, String str); // 查找特效索引

    void removeEffect(LiveEffect effect); // 移除特效

    void attach(ViewGroup container); // 绑定到容器

    int findPosition(String object, String str); // 查找位置

    void saveEffect(String object, String str); // 保存特效

    void clearEffect(String object); // 清除特效

    void applyEffect(LiveEffect effect); // 应用特效

    void selectEffectById(String effectId); // 根据ID选择特效

    void onDestroy(); // 销毁生命周期
}
