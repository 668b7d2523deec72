package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.xelements.LynxUILive;

import java.util.Map;

/**
 * 直播流播放器控制接口
 */
public interface LivePlayerControl {

    /**
     * 设置播放源
     */
    void setSource(String url);

    /**
     * 设置 ScaleType
     */
    void setScaleType(int scaleType);

    /**
     * 设置事件监听器
     */
    void setListener(Event6 listener);

    /**
     * 设置标签
     */
    void setTag(String tag);

    /**
     * 播放
     */
    String play();

    /**
     * 准备播放器
     */
    void prepare();

    /**
     * 关闭
     */
    void destroy();

    /**
     * 绑定 LynxUILive
     */
    void bind(LynxUILive component);

    /**
     * 调用方法
     */
    String invoke(Map<String, ? extends Object> params);

    /**
     * 暂停
     */
    String pause();

    /**
     * 停止
     */
    String stop();

    /**
     * 设置静音
     */
    void setMuted(boolean mute);

    /**
     * 获取 View
     */
    View getView();
}
