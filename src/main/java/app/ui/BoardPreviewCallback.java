/*
 * Callback for a board preview: bind a board, signal readiness, toggle loading.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

public interface BoardPreviewCallback {
    void bindBoard(Board board, UpsertParams upsertParams);

    void onReady();

    void setLoading(boolean loading);
}
