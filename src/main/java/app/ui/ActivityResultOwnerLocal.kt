/*
 * Declares a composition local for an optional ActivityResultRegistryOwner, which reads null
 * unless a provider supplies one.
 */
package app.ui

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalActivityResultRegistryOwner: ProvidableCompositionLocal<ActivityResultRegistryOwner?> =
compositionLocalOf<ActivityResultRegistryOwner?>(defaultFactory = { null })
