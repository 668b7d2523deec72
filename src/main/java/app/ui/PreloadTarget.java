/*
 * Interface over a list of DATA items taking whole-list updates, single MixAssetItem inserts and
 * removals and a keyword; it reports count, readiness and PreloadPriority.
 */
package app.ui;

import java.util.List;

public interface PreloadTarget<DATA> {
    int getCount();

    PreloadPriority getPriority();

    void insertItem(List list, int position, MixAssetItem item);

    boolean isReady();

    void removeItem(MixAssetItem item);

    void replaceItems(List<? extends DATA> list);

    void setItems(List<? extends DATA> list, int position);

    void setKeyword(String keyword);
}
