/*
 * Holds the state of the audience apply-mic guide for one host element. AudienceGuestView creates
 * it in bindHost, sets its ability there, and fills the view fields lazily in updateApplyGuide the
 * first time each view is needed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS540S0100000_13

class ApplyGuideHolder(
    val host: LayoutBizViewElement,
    val channel: DataChannel
) {
    var ability: IApplyGuideAbility? = null
    var leftImageView: ImageView? = null
    var rightImageView: ImageView? = null
    var guideGroup: ViewGroup? = null
    var avatarView: AvatarView6? = null
    var callback: (() -> Unit)? = null
    /**
     * updateApplyGuide reads .value when it binds clicks on the inflated guide group and on both
     * image views.
     */
    val clickListener: LazyValue<View.OnClickListener> =
        FeatureSwitch9.toDeferred(AwS540S0100000_13(this, 1033))
}
