package app.ui;

import java.util.List;

// 抽象界面接口，定义页面加载状态的通用方法。
public interface PageLoadState {
    // 获取总页面数
    int getPageCount();

    // 获取当前页面索引
    int getPageIndex();

    // 设置页面信息（页面数量和当前页面索引）
    void setPageInfo(int pageCount, int pageIndex);

    // 获取页面游标（cursor）
    int getNextCursor();

    // 设置页面游标（cursor）
    void setNextCursor(int cursor);

    // 获取页面大小
    int getPageSize();

    // 设置页面大小
    void setPageSize(int pageSize);

    // 获取加载次数
    int getLoadCount();

    // 获取错误发生次数
    int getErrorCount();

    // 増加加载次数
    void incrementLoadCount();

    // 増加错误发生次数
    void incrementErrorCount();

    // 重置加载和错误计数器
    void resetLoadCounters();

    // 重置重试计数器
    void resetRetryCounters();

    // 缓存是否有效（非空且未过期）
    boolean isCacheValid();

    // 获取缓存的页面数据
    List<GuideCreateVideoWithEffectModel> getCachedPages();

    // 缓存页面数据和缓存时间
    void cachePages(long cacheTime, List<GuideCreateVideoWithEffectModel> pages);

    // 清除缓存数据
    void clearCache();
}
