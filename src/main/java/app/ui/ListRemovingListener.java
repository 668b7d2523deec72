/*
 * Removes one item from a shared list once its data source finishes, whether by success, failure
 * or cancellation. Intermediate results leave the list unchanged.
 */
package app.ui;

import java.util.List;

public final class ListRemovingListener implements DataSubscriber<Object> {
    public final List<PreloadItem7> items;
    public final PreloadItem7 item;


    public ListRemovingListener(List<PreloadItem7> list, PreloadItem7 item) {
        this.items = list;
        this.item = item;
    }

    @Override
    public void onNewResult(FetchTask xo) {
    }

    @Override
    public void onFailure(TaskResult3<Object> xs) {
        // List.remove drops only the first equal element, and does nothing if the item is already
        // gone, so repeated terminal callbacks do no harm.
        items.remove(item);
    }

    @Override
    public void onCancellation(FetchTask xo) {
        items.remove(item);
    }

    @Override
    public void onSuccess(TaskResult3<Object> xs) {
        items.remove(item);
    }
}
