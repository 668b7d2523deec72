package app.ui;

import Y.AObserverS202S0100000_15;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;

import java.util.List;

/**
 * Horizontal strip of category tabs; event handling comes from the observer registered in
 * setEvent.
 */
public final class CategoryTabsView extends RecyclerView {
    public final CategoryAdapter adapter;
    public MutableLiveData<EditEvent3> eventLiveData;

    public CategoryTabsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final MutableLiveData<EditEvent3> getEvent() {
        return this.eventLiveData;
    }

    /**
     * The current tab is the adapter's default category, not a separately tracked selection.
     */
    public final CategoryInfo getCurrentTab() {
        return this.adapter.getDefaultCategory();
    }

    public final void setEvent(MutableLiveData<EditEvent3> mutableLiveData) {
        // observeForever ignores lifecycles, so the observer stays registered after detachment;
        // this class never removes it. Passing null only clears the field.
        if (mutableLiveData != null) {
            mutableLiveData.observeForever(new AObserverS202S0100000_15(this, 8));
        }
        this.eventLiveData = mutableLiveData;
    }

    public final void setData(List<CategoryInfo> list) {
        this.adapter.setData(list);
    }

    public CategoryTabsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, this);
        this.adapter = categoryAdapter;
        setAdapter(categoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // 0 is LinearLayoutManager.HORIZONTAL.
        linearLayoutManager.setOrientation(0);
        setLayoutManager(linearLayoutManager);
        addItemDecoration(new HorizontalSpacingDecoration3(1));
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
