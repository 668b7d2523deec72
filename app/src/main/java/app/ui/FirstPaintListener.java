package app.ui;

/**
 * 首帧内容渲染完成回调。
 * <p>
 * 由 {@link FirstPaintTracker} 在检测到容器内子 View 首次有内容并可见时调用，
 * 对应 FCP（First Contentful Paint）概念。
 * </p>
 */
public interface FirstPaintListener {

    /**
     * 首帧内容渲染完成。
     *
     * @param paintTimeMillis 首次可见时刻（System.currentTimeMillis()）
     */
    void onFirstPaint(long paintTimeMillis);
}
