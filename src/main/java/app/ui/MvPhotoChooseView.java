/*
 * View contract for the photo choosing screen. It covers picker visibility and permission request
 * queries, the loading and permission layouts, and binding or confirming a SceneHost6 item with
 * confirm and dismiss callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MvPhotoChooseView extends ComponentMarker {
    boolean isMediaPickerVisible();

    void showPermissionLayout();

    void onAlbumReady();

    void bindMediaItem(SceneHost6 mediaItemState);

    boolean isPermissionRequesting();

    void dismissLoading();

    void showConfirmDialog(SceneHost6 mediaItemState, int position, Function0<Unit> onConfirm, Function0<Unit> onDismiss);
}
