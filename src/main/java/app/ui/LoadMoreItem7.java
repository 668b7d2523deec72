/*
 * List item for the load-more row, with id and name "item_loadmore", type "section_loadmore" and
 * view type 1. applyResult derives its loadState from a tab. The getters and setters only read and
 * write these fields. Both overloads of isItemSame and of isSameContent return false for any
 * argument.
 */
package app.ui;

/**
 * 加载更多项
 */
public final class LoadMoreItem7 extends MixMallItem {

    public int loadState = -1;

    public String itemId = "item_loadmore";

    public String itemName = "item_loadmore";

    public String itemType = "section_loadmore";

    public int viewType = 1;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public String getItemType() {
        return this.itemType;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    /**
     * The flags argument is ignored, and the no-arg constructor passes 0.
     */
    public LoadMoreItem7(int flags) {
    }

    @Override
    public boolean isItemSame(DiffItem3 other) {
        return false;
    }

    @Override
    public boolean isSameContent(DiffItem3 other) {
        return false;
    }

    @Override
    public void setViewType(int i) {
        this.viewType = i;
    }

    @Override
    public void setItemId(String str) {
        this.itemId = str;
    }

    @Override
    public void setItemType(String str) {
        this.itemType = str;
    }

    @Override
    public void setItemName(String str) {
        this.itemName = str;
    }

    public void applyResult(MixMallTab tab) {
        itemState.holder.pageDetails = tab;
        Boolean sticky = tab.sticky;
        // Checking null first keeps the !sticky unboxing from throwing. Mapping: null gives 0,
        // false gives 3, true with an empty tabList gives 2, and true otherwise gives -1, the
        // initial value.
        if (sticky == null) {
            loadState = 0;
        } else if (!sticky) {
            loadState = 3;
        } else if (tab.tabList.isEmpty()) {
            loadState = 2;
        } else {
            loadState = -1;
        }
    }

    public LoadMoreItem7() {
        this(0);
    }

    @Override
    public boolean isSameContent(MixMallItem other) {
        return false;
    }

    @Override
    public boolean isItemSame(MixMallItem other) {
        return false;
    }
}
