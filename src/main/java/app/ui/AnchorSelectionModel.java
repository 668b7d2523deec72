/*
 * Holds the anchor selection screen's data: server modules, optional tabs, a title, a search flag
 * and a flat items list built from the modules. refreshList and loadMoreList queue an
 * AnchorListTask for page 0 or for currentPage, and handleData merges the response. A refresh
 * (query type 1) replaces the modules, while a load more (type 4) appends the new cells onto the
 * stored module that ModuleListUtils.findModule picks. After each non-null response, items is
 * rebuilt from all stored modules in their current order.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.model.AnchorCell;
import com.ss.android.ugc.aweme.api.model.AnchorModule;
import com.ss.android.ugc.aweme.api.resp.AnchorSelectionResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class AnchorSelectionModel extends BaseListModel {
    public String title;
    public final List<AnchorModule> modules = new ArrayList<>();
    public boolean searchEnabled;
    public final List<Object> tabs = new ArrayList<>();
    public final int sourceType;
    /**
     * Starts at 1 and is reset to 1 on each refresh, so the first load more after a refresh asks
     * for page 1, while refreshList itself passes 0.
     */
    public int currentPage = 1;
    public boolean hasMore;
    public final List<Object> items = new ArrayList<>();

    @Override
    public final boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public final List<Object> getItems() {
        return this.items;
    }

    public AnchorSelectionModel(int i) {
        this.sourceType = i;
    }

    /**
     * Returns the index in items of the first module whose type is 2, or -1 if there is none;
     * every cell and module entry before it counts toward the index.
     */
    public final int findModuleIndex() {
        int i = 0;
        for (Object next : this.items) {
            if (next instanceof AnchorModule) {
                Integer num = ((AnchorModule) next).type;
                if (num != null && num.intValue() == 2) {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        // Exactly one argument is expected; the list methods do not read it.
        return objArr.length == 1;
    }

    @Override
    public final void loadMoreList(Object... objArr) {
        TaskExecutor2.getExecutor().execute(this.mHandler, new AnchorListTask<>(this, this.currentPage), 0);
    }

    @Override
    public final void refreshList(Object... objArr) {
        TaskExecutor2.getExecutor().execute(this.mHandler, new AnchorListTask<>(this, 0), 0);
    }

    @Override
    public final void handleData(Object obj) {
        AnchorSelectionResponse anchorSelectionResponse = (AnchorSelectionResponse) obj;
        if (anchorSelectionResponse != null) {
            // Set before the query type is checked, so the search flag follows every non-null
            // response, whatever its type.
            this.searchEnabled = anchorSelectionResponse.enableSearch;
            if (this.mListQueryType == 1) {
                this.currentPage = 1;
                this.modules.clear();
                this.items.clear();
                if (anchorSelectionResponse.modules != null) {
                    this.modules.addAll(anchorSelectionResponse.modules);
                    AnchorModule findModule;
                    // Paging goes on only if the response allows load more and the module chosen
                    // by findModule reports hasMore; a missing module ends paging.
                    this.hasMore = anchorSelectionResponse.enableLoadMore && (findModule = ModuleListUtils.findModule(anchorSelectionResponse.modules)) != null && findModule.hasMore;
                } else {
                    this.hasMore = false;
                }
                this.title = anchorSelectionResponse.title;
            } else if (this.mListQueryType == 4) {
                // The page counter moves only on a successful (status 0), non-empty page, so a
                // failed or empty page is asked for again on the next load more.
                if (anchorSelectionResponse.status_code == 0 && anchorSelectionResponse.modules != null && !anchorSelectionResponse.modules.isEmpty()) {
                    this.currentPage++;
                }
                if (anchorSelectionResponse.modules != null) {
                    AnchorModule findModule2 = ModuleListUtils.findModule(anchorSelectionResponse.modules);
                    // If the response has no matching module, or that module has no cells, paging
                    // ends and the stored modules stay unchanged.
                    if (findModule2 == null || findModule2.cells == null) {
                        this.hasMore = false;
                    } else {
                        AnchorModule findModule3 = ModuleListUtils.findModule(this.modules);
                        // New cells are appended to the matching stored module; if there is none
                        // locally, they are dropped, but hasMore is still taken from the response.
                        if (!(findModule3 == null || findModule3.cells == null)) {
                            findModule3.cells.addAll(findModule2.cells);
                        }
                        AnchorModule findModule4;
                        this.hasMore = anchorSelectionResponse.enableLoadMore && anchorSelectionResponse.modules != null && (findModule4 = ModuleListUtils.findModule(anchorSelectionResponse.modules)) != null && findModule4.hasMore;
                    }
                } else {
                    this.hasMore = false;
                }
            }
            // Tabs are replaced only when the response carries a non-empty list, so a missing or
            // empty tabs field keeps the earlier tabs.
            if (anchorSelectionResponse.tabs != null && !anchorSelectionResponse.tabs.isEmpty()) {
                this.tabs.clear();
                this.tabs.addAll(anchorSelectionResponse.tabs);
            }
            // Flatten every module together with its cells into the displayed items.
            ArrayList flattened = new ArrayList<>();
            for (AnchorModule anchorModule : this.modules) {
                Integer num = anchorModule.type;
                List moduleOnly = Collections.singletonList(anchorModule);
                List moduleItems;
                // Type 3 modules add only the module entry itself, not their cells.
                if (num != null && num.intValue() == 3) {
                    moduleItems = moduleOnly;
                } else if (num != null && num.intValue() == 2) {
                    List limitedCells;
                    if (anchorModule.cells != null) {
                        ArrayList cellItems = new ArrayList<>();
                        for (AnchorCell cell : anchorModule.cells) {
                            ListHelper.copyInto(Collections.singletonList(cell), cellItems);
                        }
                        limitedCells = ModuleListUtils.limit(cellItems, 3);
                        if (limitedCells == null) {
                            limitedCells = EmptyItemList.INSTANCE;
                        }
                    } else {
                        limitedCells = EmptyItemList.INSTANCE;
                    }
                    moduleItems = ModuleListUtils.concat(limitedCells, moduleOnly);
                } else {
                    // Any other type, including a null type, adds all of its cells combined with
                    // the module entry.
                    Collection cellItems;
                    if (anchorModule.cells != null) {
                        cellItems = new ArrayList<>();
                        for (AnchorCell cell : anchorModule.cells) {
                            ListHelper.copyInto(Collections.singletonList(cell), cellItems);
                        }
                    } else {
                        cellItems = EmptyItemList.INSTANCE;
                    }
                    moduleItems = ModuleListUtils.concat(cellItems, moduleOnly);
                }
                ListHelper.copyInto(moduleItems, flattened);
            }
            // items is replaced only after the whole new list has been built.
            this.items.clear();
            this.items.addAll(flattened);
        }
    }
}
