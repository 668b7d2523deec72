/*
 * Edit navigation event carrying the nullable video context and a generate-type string.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

data class SendToDrafts(val shortVideoContext: ShortVideoContext?, val generateType: String) : BaseEditNavigationEvent()
