/*
 * Generic result callback: a start signal, an error, or a list plus a has-more flag.
 */
package app.ui;

import java.util.List;

public interface InspirationResultCallback<T> {
    void onError(ResourceError resourceError);

    void onResult(List<? extends T> list, boolean hasMore);

    void onStart();
}
