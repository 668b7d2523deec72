/*
 * Holds the top-tab view model's skylight blocks and refresh event, both with default values.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks

data class DramaTopTabMainState(
    val res: SkylightBlocks? = null,
    val refreshState: SkylightEvent = SkylightOpenEvent)
    : ViewState
