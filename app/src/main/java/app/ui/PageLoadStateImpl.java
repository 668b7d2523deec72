/*
 * Keeps the paging, cursor, cache and counter state behind PageLoadState in public fields, so
 * callers can also read or write them directly without the accessors. The cache is a list
 * reference plus a millisecond timestamp that isCacheValid treats as an expiry moment. clearCache
 * drops both and also zeroes the load and error counters. No method here checks its arguments.
 */
package app.ui;

import java.util.List;

// PageLoadState的默认实现。
public final class PageLoadStateImpl implements PageLoadState {
    // 成员变量
    public int pageCount=0;
    public int pageIndex;
    public int pageSize;
    public int nextCursor;
    public List<GuideCreateVideoWithEffectModel> cachedPages;
    /**
     * Compared against System.currentTimeMillis(), so this is an expiry moment: cachePages(now +
     * 60000, pages) keeps the cache valid for about a minute, and 0 makes it invalid at once.
     */
    public long cacheTime=0;
    public int loadCount;
    public int errorCount;

    // 获取总页面数
    @Override
    public int getPageCount() {
        return pageCount;
    }

    // 获取当前页面索引
    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    // 设置页面信息（页面数量和当前页面索引）
    @Override
    public void setPageInfo(int pageCount, int pageIndex) {
        this.pageCount = pageCount;
        this.pageIndex = pageIndex;
    }

    // 获取页面游标
    @Override
    public int getNextCursor() {
        return nextCursor;
    }

    // 设置页面游标
    @Override
    public void setNextCursor(int cursor) {
        this.nextCursor = cursor;
    }

    // 获取页面大小
    @Override
    public int getPageSize() {
        return pageSize;
    }

    // 设置页面大小
    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    // 获取缓存的页面数据
    @Override
    public List<GuideCreateVideoWithEffectModel> getCachedPages() {
        return cachedPages;
    }

    // 缓存页面数据和缓存时间
    @Override
    public void cachePages(long cacheTime, List<GuideCreateVideoWithEffectModel> pages) {
        // Stores the caller's list reference, so later changes to that list show through
        // getCachedPages.
        this.cachedPages = pages;
        this.cacheTime = cacheTime;
    }

    // 缓存是否有效（非空且未过期）
    @Override
    public boolean isCacheValid() {
        long currentTime = System.currentTimeMillis();
        // Each condition is needed: a null list, an empty list, or an expiry at or before now each
        // gives false.
        return cachedPages != null && (!cachedPages.isEmpty()) && cacheTime > currentTime;
    }

    // 清除缓存数据
    @Override
    public void clearCache() {
        cachedPages = null;
        cacheTime = 0;
        // Clearing the cache also resets loadCount and errorCount, so the next load starts
        // counting from zero.
        loadCount = 0;
        errorCount = 0;
    }

    // 获取加载次数
    @Override
    public int getLoadCount() {
        return loadCount;
    }

    // 增加加载次数
    @Override
    public void incrementLoadCount() {
        loadCount++;
    }

    // 增加错误发生次数
    @Override
    public void incrementErrorCount() {
        errorCount++;
    }

    // 获取错误发生次数
    @Override
    public int getErrorCount() {
        return errorCount;
    }

    // 重置加载和错误计数器
    @Override
    public void resetLoadCounters() {
        loadCount = 0;
        errorCount = 0;
    }

    // 重置重试计数器
    @Override
    public void resetRetryCounters() {
        // Zeroes the same two fields as resetLoadCounters, so the two methods behave the same.
        loadCount = 0;
        errorCount = 0;
    }
}
