/*
 * Pairs optional static and dynamic avatar files, both defaulting to null.
 */
package app.ui

import java.io.File

data class SocialAvatarSaveResult(
    val staticAvatarFile: File? = null,
    val dynamicAvatarFile: File? = null
)
