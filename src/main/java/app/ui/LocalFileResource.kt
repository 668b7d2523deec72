/*
 * Pairs a local file with an optional scale type as a PickerScope.
 */
package app.ui

import java.io.File

data class LocalFileResource(
    val file: File,
    val scaleType: HierarchyScaleType?,
) : PickerScope
