/*
 * Four callbacks for a paged load: first-page or appended results and errors.
 */
package app.ui;

import java.util.List;

public interface LoadResultCallback<R> {
    void onAppendError(Throwable error);

    void onAppendResult(List<R> list, boolean hasMore);

    void onError(Throwable error);

    void onResult(List<R> list, boolean hasMore);
}
