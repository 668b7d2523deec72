/*
 * View state that carries one-shot gallery events: the picked image URIs and a close flag.
 */
package app.ui

import android.net.Uri

data class TakoImageCreateFragmentState(
    val onPicSelectFinishedByUri: OneShot<List<Uri>?> = OneShot(null),
    val onGalleryClose: OneShot<Boolean> = OneShot(false),
) : ViewState
