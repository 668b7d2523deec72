/*
 * Bundles the shooting context and the callbacks handed to the step that adds a live tab.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

data class AddLiveModuleFunctionContext(
    val isSupportLive: () -> Boolean,
    val shortVideoContext: ShortVideoContext,
    val mobWithoutLiveForSetting: () -> Unit,
    val mobWithoutLiveForApi: (Boolean) -> Unit,
    val getLiveIndex: (Int) -> Int
)
