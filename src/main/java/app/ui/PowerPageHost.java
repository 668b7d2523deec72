/*
 * Services a page host gives its page: context, lifecycle owner, activity and fragment view
 * models, page state stored per class, item and count queries, cell binding, and adding, inserting
 * or removing views. PowerPageBase forwards most of its context and view calls to this interface.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public interface PowerPageHost {
    Context getContext();

    LifecycleOwner getLifecycleOwner();

    <VM extends ViewModel> VM getFragmentViewModel(Class<VM> c, ViewModelProvider.Factory factory);

    <T extends ImageListAware> T getPageState(Class<T> cls);

    /**
     * Despite its name, this returns a PowerPageBase.
     */
    PowerPageBase getPageLoader();

    List<DiffItem2> getItems();

    <VM extends ViewModel> VM getActivityViewModel(Class<VM> cls, ViewModelProvider.Factory factory);

    int getPageIndex();

    void notifyPageChanged();

    void removeViews(List<? extends View> list);

    int getCellCount();

    int getPageCount();

    <T extends ImageListAware> void putPageState(T state, Class<T> clazz);

    /**
     * Binds cell classes to the given recycler view; PowerPageBase passes its own recyclerView
     * field.
     */
    void bindCells(RecyclerView recyclerView, List<? extends Class<? extends PowerCell<?>>> list);

    void clearCells();

    void addViews(List<? extends View> list);

    void removeView(View view);

    /**
     * The index is a position among the host's views; PowerPageBase passes 0 to put a view at the
     * top.
     */
    void insertView(int index, View view);

    void refreshPage();
}
