package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

/**
 * The views that an activity inflated ahead of time, by position. Nothing is inflated ahead here,
 * so no position has a view.
 */
object AsyncInflaterProvider {
    @JvmStatic
    fun getAsyncInflater(activity: Activity, maxCount: Int): SugViewProvider = object : SugViewProvider {
        override fun hasViewAt(position: Int): Boolean = false

        override fun getView(position: Int): View? = null

        override fun inflate(layoutId: Int): View = LayoutInflater.from(activity).inflate(layoutId, null, false)
    }
}
