/*
 * Serves as a (linkMicId, effectId) callback that opens beauty settings for a guest. It uses
 * either the presenter's own dialog or a streaming beauty dialog from MultiGuestUtils. In the
 * streaming dialog, level changes go back through presenter.setBeautyLevel, and dismissal notifies
 * the presenter.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter

class GuestBeautyCallback(
    val useBeautyDialog: Boolean,
    val presenter: MultiGuestV3GuestPresenter,
    val source: String
) : Function2<Long, Int, Unit> {
    override fun invoke(linkMicId: Long, effectId: Int) {
        if (useBeautyDialog) {
            presenter.showBeautySettingDialog(linkMicId, effectId)
        } else {
            val view = presenter.mView
            // With no attached view, or no activity resolved from its context, nothing is shown.
            if (view != null) {
                ActivityUtils.getActivityOrTop((view as EffectCallback).context, false)?.let { activity ->
                    MultiGuestUtils.showGuestBeautyDialogForStreaming(
                        false,
                        presenter.mDataChannel,
                        effectId,
                        activity,
                        linkMicId,
                        source,
                        { beautyLevel: Int, beautyType: Int ->
                            presenter.setBeautyLevel(linkMicId, beautyLevel, effectId, beautyType)
                        },
                        { presenter.onBeautyDialogDismissed() }
                    )
                }
            }
        }
    }
}
