/*
 * Completion handler for one image preload. Both outcomes build a log line with the stored url,
 * which holds the tag that preloadUrl passes in, and both close a data source.
 */
package app.ui;

import android.graphics.Bitmap;

public final class PreloadCallback9 extends AbstractImageTask {
    public final DataSource16<ImageResult2<DecodedImage>> dataSource;
    public final String url;

    public PreloadCallback9(String url2, DataSource16<ImageResult2<DecodedImage>> dataSource2) {
        this.url = url2;
        this.dataSource = dataSource2;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        try {
            StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("preloadSingleUrl success: ").append(this.url));
            this.dataSource.getResult();
        } finally {
            this.dataSource.close();
        }
    }

    @Override
    public final void onFailure(DataSource16<ImageResult2<DecodedImage>> dataSource2) {
        try {
            StringSearchJVM.buildString(StringSearchJVM.newBuilder().append("preloadSingleUrl failed: ").append(this.url));
            if (dataSource2 != null) {
                dataSource2.close();
            }
        } catch (Throwable th) {
            // failures while closing are ignored
        }
    }
}
