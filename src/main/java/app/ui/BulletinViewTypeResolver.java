/*
 * Maps card keys to list view types. It registers a hybrid card cell for each new type key and
 * keeps the mapping and counter on the page list assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinHybridMessageCardCell;

/**
 * BulletinViewTypeResolver 根据卡片 key，为 Bulletin 卡片注册对应的视图类型。
 *
 * <p>每个不同的 key 在列表中有唯一的 ViewType。</p>
 */
public final class BulletinViewTypeResolver implements BulletinKeyResolver {
    public final BulletinPageListAssem pageListAssem;

    public BulletinViewTypeResolver(BulletinPageListAssem pageListAssem) {
        this.pageListAssem = pageListAssem;
    }

    /**
     * 为给定 key 解析唯一的 ViewType。
     * 如果尚未注册，将自动注册并返回新 ViewType；无法解析时返回 -1。
     */
    @Override
    public int resolveIndex(String key) {
        String sparkPage = SparkPageUtils.getSparkPage(key);
        String fallback = FallbackChannelIdExtractor.extract(key);
        // The spark page name wins, and the extracted fallback id is used only when the page name
        // is empty.
        String typeKey = sparkPage.length() > 0 ? sparkPage : fallback;
        if (typeKey.length() <= 0) {
            return -1;
        }
        if (!pageListAssem.viewTypeIndexes.containsKey(typeKey)) {
            // A new key takes the next counter value. With counter 7, key a gets 7 and key b gets
            // 8, and key a again returns 7 without being registered twice.
            int newViewType = pageListAssem.nextViewType;
            pageListAssem.nextViewType = newViewType + 1;
            pageListAssem.viewTypeIndexes.put(typeKey, newViewType);
            pageListAssem.getListView().registerViewTypes(new CellEntry(newViewType, BulletinHybridMessageCardCell.class));
        }
        Integer viewType = pageListAssem.viewTypeIndexes.get(typeKey);
        return viewType != null ? viewType : -1;
    }
}
