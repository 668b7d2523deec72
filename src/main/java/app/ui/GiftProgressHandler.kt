/*
 * Reacts to combo progress updates for one gift, holding the widget and gift data fixed at
 * construction so it can be passed wherever a (current, pre, type) callback is expected. VAULT_EOY
 * updates are drawn directly from the combo bar config that GiftManager holds for the gift, and
 * that branch returns, so they never reach the later branches. For other types, a count that did
 * not rise above pre forwards GALLERY, LIVE_GOAL and LEVEL_UP updates to progressView.updateCombo.
 * A rise is forwarded only for LIVE_GOAL and only while the combo view allows combos, with a
 * callback that runs mSendSingleGiftComboRunnable.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.bytedance.android.live.gift.GiftGalleryExtra
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.widgets.LiveNewSpecialGiftWidget
import com.ss.android.ugc.tiktok.lite.R

class GiftProgressHandler(
    private val widget: LiveNewSpecialGiftWidget,
    private val giftId: Long,
    private val comboCount: Int?,
    private val giftName: String?,
    private val giftImageUrl: String?,
    private val castGalleryExtra: GiftGalleryExtra?,
    private val giftGoal: GiftGoal?,
    private val anchorId: Long?,
    private val levelUpGiftInfo: LevelUpGiftInfo?,
) : ((Int, Int, ComboProgressType) -> Unit) {
    override fun invoke(
        current: Int,
        pre: Int,
        type: ComboProgressType,
    ) {
        LiveLog.i("LiveNewSpecialGiftWidget", "handleProgressSponsor $current $pre")

        // Inside with(widget), progressView and comboView resolve against the widget.
        with(widget) {
            if (type == ComboProgressType.VAULT_EOY) {
                // progressView is shown even when GiftManager has no combo bar config for the
                // gift, and in that case nothing else changes.
                progressView?.visible()
                progressView?.run {

                    val giftInfo = GiftManager.inst().getComboBarById(giftId)

                    if (giftInfo != null) {
                        // updateGiftId runs only when the gift changes, and lastGiftId is recorded
                        // below so repeated updates for the same gift skip it.
                        if (lastGiftId != giftId) {
                            updateGiftId(giftId)
                        }
                        setAvatar(giftInfo.leftIcon)
                        giftMaskView.visible()
                        // Resets the mask to FULL_MASK_WIDTH, the width that showFinalView's
                        // animation shrinks from.
                        giftMaskView.layoutParams.width = SponsoredComboProgressView.FULL_MASK_WIDTH

                        progressBarView.gone()
                        ICON_SIZE.visible()
                        lastGiftId = giftId

                        // Counts are compared as Long against targetComboNum. Example with a
                        // target of 10: current 9 takes the progress branch, 10 plays the tap
                        // animation and shows the reach texts, and 11 shows the reach texts
                        // without animating.
                        if (current.toLong() >= giftInfo.targetComboNum) {
                            if (current.toLong() == giftInfo.targetComboNum) {
                                tapAnimation.visible()
                                // In right-to-left layouts the tap animation is mirrored with
                                // scaleX -1, and the else branch restores 1 so a reused view does
                                // not stay mirrored.
                                if (isRtl()) {
                                    ViewProxy.setScaleX(tapAnimation, -1f)
                                } else {
                                    ViewProxy.setScaleX(tapAnimation, 1f)
                                }
                                tapAnimation.playAnimation()
                                // Pulses ICON_SIZE to 1.5x over 150 ms, then its end action scales
                                // it back to 1x over 200 ms.
                                ICON_SIZE.animate().scaleX(1.5f).scaleY(1.5f).setDuration(150)
                                    .withEndAction {
                                        ICON_SIZE.animate().scaleX(1f).scaleY(1f)
                                            .setDuration(200).start()
                                    }.start()
                            }

                            ICON_SIZE.applyTextStyle(R.style.a72)
                            PROGRESS_WIDTH.text = giftInfo.displayTextAfterReach
                            // A missing themed color falls back to 0.
                            ICON_SIZE.setTextColor(
                                ResUtil.getThemedColor(
                                    R.attr.esp,
                                    context,
                                ) ?: 0
                            )
                            ICON_SIZE.text = giftInfo.targetReachTitle
                        } else {
                            ICON_SIZE.applyTextStyle(R.style.a7m)
                            // The pattern from TextPatternCache wins, and the string resource is
                            // used only when the cache returns null.
                            val template = TextPatternCache.get().getPattern("ttlive_vaultFest_combo_progress")
                                ?: getStringResource(R.string.xv5)
                            val localCurrent = SpannableString(template)
                            val textBuilder = SpannableStringBuilder(localCurrent)
                            val localCurrentStr = current.toString()
                            // Finds the first place the current count appears in the template and
                            // styles those characters; if it does not appear, styling starts at 0.
                            // Example: current 12 in a template reading "Tap 12 more" gives
                            // spanIndex 4 and spans covering characters 4 to 6.
                            val spanIndex = localCurrent.indexOf(current.toString(), 0, false).takeIf { it >= 0 } ?: 0
                            ICON_SIZE.setTextColor(
                                ResUtil.getThemedColor(
                                    R.attr.esi,
                                    context,
                                ) ?: 0
                            )
                            val highlightColor = ResUtil.getThemedColor(
                                R.attr.esp,
                                context,
                            ) ?: 0
                            // Each setSpan is wrapped in runCatching, so a range past the text's
                            // end is skipped without throwing. This can happen when the count is
                            // missing and spanIndex falls back to 0.
                            runCatching {
                                textBuilder.setSpan(
                                    ForegroundColorSpan(highlightColor),
                                    spanIndex,
                                    spanIndex + localCurrentStr.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            runCatching {
                                textBuilder.setSpan(
                                    RelativeSizeSpan(1.5384616f),
                                    spanIndex,
                                    spanIndex + localCurrentStr.length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            val typefaceSpan = CustomTypefaceSpan(
                                TextStyleHelper.createTypeface(
                                    ICON_SIZE.textSize,
                                    700,
                                    context
                                )
                            )
                            runCatching {
                                textBuilder.setSpan(
                                    typefaceSpan,
                                    spanIndex,
                                    spanIndex + localCurrentStr.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            ICON_SIZE.text = textBuilder
                            PROGRESS_WIDTH.text = giftInfo.displayTextBeforeReach
                        }
                    }
                }
                return
            }
            // Types other than GALLERY, LIVE_GOAL and LEVEL_UP still make progressView visible
            // here but send no update.
            if (current <= pre) {
                progressView?.visible()

                when (type) {
                    ComboProgressType.GALLERY, ComboProgressType.LIVE_GOAL, ComboProgressType.LEVEL_UP -> {
                        // A null levelUpGiftInfo sends 0 pending, and the callback ignores its
                        // arguments and returns pre.
                        progressView?.updateCombo(
                            giftId = giftId,
                            comboCount = comboCount,
                            preCombo = current,
                            combo = pre,
                            giftImageUrl = giftImageUrl,
                            castGalleryExtra = castGalleryExtra,
                            giftGoal = giftGoal,
                            type = type,
                            roomId = anchorId,
                            levelUpGiftInfo = levelUpGiftInfo?.pendingCount ?: 0,
                            callback = { _, _ -> pre }
                        )
                    }

                    else -> {}
                }
            } else {
                // Nothing happens when comboView is null or refuses combos for this gallery extra
                // and gift name.
                comboView?.let { view ->
                    if (view.isComboAllowed(castGalleryExtra, giftName)) {
                        when (type) {
                            ComboProgressType.LIVE_GOAL -> {
                                // Both preCombo and combo get pre here, and no level-up count is
                                // sent.
                                progressView?.updateCombo(
                                    giftId = giftId,
                                    comboCount = comboCount,
                                    preCombo = pre,
                                    combo = pre,
                                    giftImageUrl = giftImageUrl,
                                    castGalleryExtra = castGalleryExtra,
                                    giftGoal = giftGoal,
                                    type = type,
                                    roomId = anchorId,
                                    levelUpGiftInfo = 0,
                                    callback = { _, onErrorCallback ->
                                        post {
                                            // Inside post, mSendSingleGiftComboRunnable runs first
                                            // and the error callback second; either one is skipped
                                            // when null.
                                            mSendSingleGiftComboRunnable?.run()
                                            onErrorCallback?.invoke()
                                        }
                                    }
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
