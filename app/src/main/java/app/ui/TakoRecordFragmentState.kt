/*
 * View state for the record screen, where the keyboard, bitmap preview, picked URIs and gallery
 * close are OneShot events, while photoPreviewUri is a plain value that persists.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri

data class TakoRecordFragmentState(
    val keyboardState: OneShot<Boolean> = OneShot(false),
    val photoPreviewState: OneShot<Bitmap?> = OneShot(null),
    val photoPreviewUri: Uri? = null,
    val onPicSelectFinishedByUri: OneShot<List<Uri>?> = OneShot(null),
    val onGalleryClose: OneShot<Boolean> = OneShot(false),
) : ViewState
