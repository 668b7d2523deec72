package app.ui;

/**
 * 通用弹窗内容基础元素。
 */
public interface PopupItemInfo {

    /**
     * 唯一标识
     */
    long getId();

    /**
     * 标题
     */
    String getTitle();

    /**
     * 描述
     */
    String getDescription();

    /**
     * logExtra 字段
     */
    String getLogExtra();

    /**
     * 是否预加载h5弹窗
     */
    int getPreloadWeb();

}
