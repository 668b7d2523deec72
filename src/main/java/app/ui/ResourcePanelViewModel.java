/*
 * Declares the state a resource panel observes and the actions it sends. LiveData covers the
 * category title, a category-to-items map and error messages, and LiveEvents cover item selection
 * and retry. Setters cover categories, search keyword, current category and listeners.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public interface ResourcePanelViewModel extends ApiComponent {
    public LiveData<String> getCategoryTitle();

    public String getSelectedCategory();

    public LiveData<Map<String, List<ResourceItem>>> getResourceMap();

    public LiveEvent<ResourceItem> getItemSelectedEvent();

    public LiveEvent<Unit> getRetryEvent();

    public LiveData<String> getErrorMessage();

    public void setCategories(List<CategoryRequest> list);

    public void setLoadStateListener(AnimTarget animTarget);

    public void setPageChangeListener(AnimTarget animTarget);

    public void updateItems(String category, List<? extends ResourceItem> items);

    public void selectItem(ResourceItem item);

    public void setCategory(String category);

    public void refresh();

    public void setSearchKeyword(String keyword);
}
