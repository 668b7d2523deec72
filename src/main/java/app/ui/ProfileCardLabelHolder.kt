/*
 * A badge holder that also exposes its ProfileCardLabel through LabelProvider, so
 * HeaderCellLabelClickListener can read the label's type and URLs on a tap; all other arguments go
 * straight to BadgeHolderBase.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.depend.model.live.ProfileCardLabel
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class ProfileCardLabelHolder(
    type: Int,
    bpeaHandler: BPEAHandler,
    loadBadgeCallback: AsyncCallback<ProfileCardLabel>,
    private val label: ProfileCardLabel?,
    context: Context,
    badgeLayout: BadgeLayout,
    badgeStrategy: BadgeModel,
    badgeAttr: Runnable
) : BadgeHolderBase(
    type,
    bpeaHandler,
    loadBadgeCallback,
    context,
    badgeLayout,
    badgeStrategy,
    badgeAttr
 ), LabelProvider {
    override val labelInfo: ProfileCardLabel?
        get() = label
}
