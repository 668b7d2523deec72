/*
 * Data item pairing a click listener and a text resource id with the title and block flags it
 * passes to BaseDownloadItem.
 */
package app.ui

import android.view.View

/**
 * Simple item for displaying a download button
 */
data class DownloadButtonItem(override val title: String, override val blockEnd: Boolean,
                              override val blockBegin: Boolean, val clickListener: View.OnClickListener?, val textRes: Int) : BaseDownloadItem(title = title, blockBegin = blockBegin, blockEnd = blockEnd) {
    /**
     * Shorthand with an empty title and both block flags false.
     */
    constructor(onClick: View.OnClickListener?, textRes: Int) :
            this("", false, false, onClick, textRes)
}
