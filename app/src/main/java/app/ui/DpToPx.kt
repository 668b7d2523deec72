package app.ui

import android.content.res.Resources

/** [dp] density-independent pixels in the screen's pixels. */
fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density
