/*
 * Holds an optional PlaybookGuestService reference, which defaults to null.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.guest.PlaybookGuestService

internal data class PlaybookGuestServiceData(
    val playbookGuestService: PlaybookGuestService? = null
)
