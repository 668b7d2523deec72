/*
 * Runs one of four layout reactions from a global-layout callback, chosen by kind: placing a
 * GiftPanel's isSecure view above a ConstraintLayout (0), matching that view's X and then arming
 * kind 0 (1), classifying height changes of a watched view (2), and republishing noticeboard
 * layout info when it differs (3). primary and secondary are cast per kind, so callers must pass
 * the pairing that branch expects. Every ViewTreeObserver add or remove is paired with the
 * matching ListenerUtils call on the same observer and listener.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.NoticeboardBizLayoutChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Kind 2 expects a nullable View and a KeyboardState, and kind 3 expects a NoticeboardView and a
 * GuestSpotEntry; a wrong pairing throws ClassCastException on the first layout pass.
 */
class AnchorLayoutDispatcher(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    // kind 为 0 时两个目标的位置互换
    constructor(layout: ConstraintLayout, panel: GiftPanel, kind: Int) : this(
        if (kind != 0) layout else panel,
        if (kind != 0) panel else layout,
        kind
    )

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                var v = (primary as GiftPanel).isSecure
                val h = v?.getMeasuredHeight() ?: 0
                // Once the isSecure view is measured the listener detaches, yet the placement
                // below still runs on this same pass.
                if (h > 0) {
                    v = (primary as GiftPanel).isSecure
                    var vto = v?.getViewTreeObserver()
                    if (vto != null) {
                        vto.removeOnGlobalLayoutListener(this)
                        ListenerUtils.unregisterObserver(vto, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }

                val view = (primary as GiftPanel).isSecure
                val height = view?.getHeight() ?: 0
                if (height > 0) {
                    val view2 = (primary as GiftPanel).isSecure
                    if (view2 != null) {
                        // The bottom edge lands the ap4 dimension above the layout: layout Y 1500,
                        // a dimension of 24 and height 300 give 1500 - 24 - 300 = 1176.
                        val targetY = (secondary as ConstraintLayout).getY() - ResourceUtils4.getDimensionPx(R.dimen.ap4) - height
                        ViewHelper.resetTransform(view2)
                        view2.setY(targetY)
                    }
                }
            }

            1 -> {
                val primaryTarget = primary as ConstraintLayout
                // Until the layout has a measured height, this listener stays attached to the
                // layout's observer.
                if (primaryTarget.getMeasuredHeight() > 0) {
                    val vto = primaryTarget.getViewTreeObserver()
                    if (vto != null) {
                        vto.removeOnGlobalLayoutListener(this)
                        ListenerUtils.unregisterObserver(vto, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }

                val secondaryTarget = secondary as GiftPanel
                val contentView = secondaryTarget.isSecure
                if (contentView != null) {
                    val x = (primary as ConstraintLayout).getX()
                    ViewHelper.resetTransform(contentView)
                    contentView.setX(x)
                }

                val contentView2 = (secondary as GiftPanel).isSecure
                if (contentView2 != null) {
                    val newTree = contentView2.getViewTreeObserver()
                    if (newTree != null) {
                        // Vertical placement needs the content view's own height, so it is handed
                        // to a kind-0 dispatcher on that view's observer; the secondary
                        // constructor makes the panel its primary.
                        val listener2 = AnchorLayoutDispatcher(
                            primary as ConstraintLayout,
                            secondary as GiftPanel,
                            0
                        )
                        newTree.addOnGlobalLayoutListener(listener2)
                        ListenerUtils.registerObserver(newTree, listener2, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }
            }

            2 -> {
                val kb = primary as View?
                val newHeight = kb?.getHeight() ?: 0
                val state = secondary as KeyboardState
                val prev = state.lastHeight
                // Nothing fires or is recorded while lastHeight is 0 or the height is unchanged;
                // otherwise lastHeight is updated even when no callback is set.
                if (prev != newHeight && prev != 0) {
                    val sink = state.callback
                    if (sink != null) {
                        // Drops over 200 mean hidden, rises over 200 mean visible, and smaller
                        // moves mean a height change: 900 to 0 calls onHidden, 900 to 850 and 300
                        // to 400 call onHeightChanged, and 300 to 900 calls onVisible.
                        if (prev - newHeight > 200) sink.onHidden()
                        else if (prev > newHeight) sink.onHeightChanged()
                        else if (newHeight - prev > 200) sink.onVisible()
                        else if (prev < newHeight) sink.onHeightChanged()
                    }
                    (secondary as KeyboardState).lastHeight = newHeight
                }
            }

            3 -> {
                val noticeboard = (primary as NoticeboardView).viewModel
                val v2 = primary as NoticeboardView
                val guest = secondary as GuestSpotEntry

                // Requires FeatureSwitch9 to be enabled and isNotTrue(isLinking) to be false; a
                // null service passes a null isLinking to isNotTrue.
                if (FeatureSwitch9.isEnabled()) {
                    val noticeService = UserManager2.getNoticeBoardService()
                    val isLinking = noticeService?.isLinking()
                    if (!isNotTrue(isLinking)) {
                        // 布局信息未变化时不再重复下发
                        val existing = noticeboard.channel.cd0(NoticeboardBizLayoutChannel::class.java) as NoticeboardLayoutInfo?
                        if (existing != null && existing.isValid()) {
                            // The dedup check is used only when the stored ratio, after
                            // roundToTwoDecimals, equals FloatConstants.aspectRatio exactly (a
                            // stored 720 by 1280 gives 0.5625 before rounding); otherwise, or with
                            // no valid stored info, the new info is published.
                            val ratioRounded = MathUtils2.roundToTwoDecimals(existing.width / existing.height)
                            val appRatio = FloatConstants.aspectRatio
                            if (ratioRounded == appRatio) {
                                val pos = guest.getPosIdentity()
                                var value: String? = ""
                                // Only a type-2 identity supplies a stream id. Otherwise the
                                // compare uses an empty id, as the publish path below stores.
                                if (pos != null && pos.type == 2) {
                                    value = pos.value
                                }
                                val targetStream = value ?: ""
                                val widthF = v2.getWidth().toFloat()
                                val heightF = v2.getHeight().toFloat()
                                val sameStream = targetStream == existing.streamId
                                val sameWidth = widthF == existing.width
                                val sameHeight = heightF == existing.height
                                // Skipping needs exact float equality on all three fields; any
                                // difference republishes.
                                if (sameStream && sameWidth && sameHeight) {
                                    return
                                }
                            }
                        }

                        // The stream id is derived as in the compare above, so an unchanged layout
                        // matches the stored info on the next pass.
                        val channel = noticeboard.channel
                        val pos2 = guest.getPosIdentity()
                        var streamId2: String? = ""
                        if (pos2 != null && pos2.type == 2) {
                            streamId2 = pos2.value
                        }
                        if (streamId2 == null) {
                            streamId2 = ""
                        }
                        channel.nU(
                            NoticeboardBizLayoutChannel::class.java,
                            NoticeboardLayoutInfo(streamId2, v2.getWidth().toFloat(), v2.getHeight().toFloat())
                        )
                    }
                }
            }
        }
    }
}
