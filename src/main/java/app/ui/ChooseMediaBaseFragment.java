/*
 * Abstract base for media-picking grid screens; it holds the views, adapter and selection state
 * that a subclass fills in, and fixes the grid at four columns. onActivityCreated calls
 * initLifecycleObserver at most once per instance. onCreateView hands view building to
 * createContentView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

import java.util.List;

public abstract class ChooseMediaBaseFragment extends SceneHost6 {
    public View emptyView;
    public boolean initialized;
    public MediaGridAdapter adapter;
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public MediaPickerListener selectionCallback;
    public List<ItemModel4> selectedItems;
    public final int spanCount = 4;

    public abstract void initLifecycleObserver();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The flag keeps a repeated activity-created callback from adding a second lifecycle
        // observer.
        if (!this.initialized) {
            this.initialized = true;
            initLifecycleObserver();
        }
    }

    public abstract void loadMediaList(List<TikTokMediaModel> list, boolean z);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createContentView(layoutInflater, viewGroup, bundle);
    }
}
