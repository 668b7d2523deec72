/*
 * Connects a DataCenter to a MusicListView. bind subscribes to the delegate's list-data, error and
 * load-more-error keys, creates the list view and then starts the delegate's data load. onChanged
 * routes each change by key to the view's error, load-more-error, first-page or next-page
 * callback. Changes are ignored while no view exists.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import java.util.List;

public final class MusicListEventObserver<T> implements Observer {

    public final MusicListDelegate<T> delegate;
    public MusicListView<T> listener;
    public DataCenter dataCenter;

    /**
     * getDataCenter may still return null here, so bind tries again.
     */
    public MusicListEventObserver(MusicListDelegate delegate) {
        this.dataCenter = delegate.getDataCenter();
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object o) {
        ChangeEvent changeEvent = (ChangeEvent) o;
        if (listener == null || changeEvent == null || TextUtils.isEmpty(changeEvent.key)) {
            return;
        }

        if (TextUtils.equals(changeEvent.key, delegate.getErrorKey())) {
            // A data value of boxed 0 means no error. Any other value shows the error state.
            if (changeEvent.data != Integer.valueOf(0)) {
                listener.showError();
            }
        } else if (TextUtils.equals(changeEvent.key, delegate.getLoadMoreErrorKey())) {
            if (changeEvent.data != Integer.valueOf(0)) {
                listener.showLoadMoreError();
            }
        } else if (TextUtils.equals(changeEvent.key, delegate.getListDataKey())) {
            // The payload is read back from the DataCenter under the list key rather than taken
            // from the event. "action_type" must be present, because the cast unboxes it. A value
            // of 1 is a first page, 2 is the next page, and anything else is ignored.
            TabListData tabListData = (TabListData) dataCenter.get(delegate.getListDataKey());
            int actionType = (int) tabListData.get("action_type");
            if (actionType == 1) {
                // "list_hasmore" may be an Integer, where only 1 means true, or a Boolean. Any
                // other type counts as false, so Integer 0 gives false.
                listener.onDataLoaded((List<T>) tabListData.get("list_data"), tabListData.get("list_hasmore") instanceof Integer ? (((Integer) tabListData.get("list_hasmore")) == 1) : (tabListData.get("list_hasmore") instanceof Boolean && (Boolean) tabListData.get("list_hasmore")));
            } else if (actionType == 2) {
                listener.onLoadMoreData((List<T>) tabListData.get("list_data"), tabListData.get("list_hasmore") instanceof Integer ? (((Integer) tabListData.get("list_hasmore")) == 1) : (tabListData.get("list_hasmore") instanceof Boolean && (Boolean) tabListData.get("list_hasmore")));
            }
        }
    }

    public final void bind(View view, Bundle bundle) {
        if (dataCenter == null) {
            dataCenter = delegate.getDataCenter();
        }
        if (dataCenter != null) {
            if (!TextUtils.isEmpty(delegate.getListDataKey())) {
                // Only non-empty keys are observed.
                dataCenter.observe(delegate.getListDataKey(), this, false);
            }
            if (!TextUtils.isEmpty(delegate.getErrorKey())) {
                dataCenter.observe(delegate.getErrorKey(), this, false);
            }
            if (!TextUtils.isEmpty(delegate.getLoadMoreErrorKey())) {
                dataCenter.observe(delegate.getLoadMoreErrorKey(), this, false);
            }
        }
        // The view is created after subscribing and before initData, so data produced by initData
        // reaches a non-null listener.
        listener = delegate.createListView(view);
        delegate.initData();
    }
}
