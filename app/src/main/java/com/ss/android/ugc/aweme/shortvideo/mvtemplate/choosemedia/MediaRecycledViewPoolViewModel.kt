package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one recycled view pool that the media lists of a page share.
 */
class MediaRecycledViewPoolViewModel : ViewModel() {
    @JvmField
    val viewPool: Lazy<RecyclerView.RecycledViewPool> = lazy { RecyclerView.RecycledViewPool() }
}
