/*
 * Generic callback that is handed an InsertRequest2 with elements of type T.
 */
package app.ui;

public interface DataCallback2<T> {
    void onData(InsertRequest2<T> request);
}
