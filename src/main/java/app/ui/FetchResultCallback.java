/*
 * Callback that receives either the image data source of a fetch or a failure with no cause.
 */
package app.ui;

public interface FetchResultCallback {
    void onResult(DataSource16<ImageResult2<CloseableImage>> dataSource);

    void onFailure();
}
