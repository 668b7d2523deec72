/*
 * Holds an optional PlaybookAnchorServiceV2 reference, null by default, wrapped in a data class.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2

data class PlaybookAnchorServiceV2Data(
    val playbookAnchorService: PlaybookAnchorServiceV2? = null
) {
    override fun toString(): String = "PlaybookAnchorServiceV2Data(playbookAnchorService=$playbookAnchorService)"
}
