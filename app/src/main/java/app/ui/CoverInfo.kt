/*
 * Cover bitmap with its timestamp, plus Bach-executed and timeout flags that default to false.
 */
package app.ui

import android.graphics.Bitmap

data class CoverInfo(
    val bitmap: Bitmap?,
    val timeStamp: Int,
    val isBachExecuted: Boolean = false,
    val isTimeout : Boolean = false
)
