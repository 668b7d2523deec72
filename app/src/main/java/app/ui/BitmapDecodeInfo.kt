/*
 * Keeps a decoded bitmap together with a BitmapFactory.Options instance; neither may be null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory

data class BitmapDecodeInfo(val bitmap: Bitmap, val options: BitmapFactory.Options)
