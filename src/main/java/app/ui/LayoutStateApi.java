/*
 * Contract for camera layout state. It can apply, cancel, finish, reset and refresh a LayoutMode9,
 * enter or leave preview, and select a layout type or index. It reports the applied mode, where it
 * was applied from, readiness flags and a LiveData of ToolbarState2; postLayout accepts a
 * Runnable.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom;

public interface LayoutStateApi extends ComponentMarker {
    void applyLayout(LayoutMode9 layoutMode9, LayoutApplyFrom layoutApplyFrom);

    void cancelLayout();

    void enterPreview();

    void exitPreview();

    LayoutApplyFrom getApplyFrom();

    LayoutMode9 getLayoutMode();

    int getLayoutType();

    LiveData<ToolbarState2> getState();

    void finishLayout();

    boolean isEnabled();

    boolean isLayoutApplied();

    boolean isPreviewReady();

    void onCompileDone();

    void onLayoutChanged();

    void postLayout(Runnable runnable);

    void refreshLayout();

    void releasePlayer();

    void resetLayout();

    void selectLayoutIndex(int i);

    void selectLayoutType(int i);

    void stopPreparing();
}
