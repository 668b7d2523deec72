/*
 * Positions the guideline under the interactive zone's top group and works out the gift tray's
 * bottom margin from what is shown around it. Layout state lives in plain vars that are handed,
 * through this, to the scene observers registered in init. While the guideline is attached,
 * onDialogStateChanged records the dialog height as giftTrayOffset, rebuilds the guideline
 * constraint, then calls updateBottomMargin. That method takes the first matching rule in a fixed
 * order and uses computeMargin for the forced and default cases. A margin is sent as
 * NormalGiftLayoutBottomMarginUpdateEvent only when it differs from appliedBottomMargin.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.gift.NormalGiftLayoutBottomMarginUpdateEvent
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.dataChannel.GiftSmallTray
import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.layer.InteractiveGiftAdjustSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyPanelAlphaOptSetting
import com.bytedance.android.livesdk.livesetting.game.GameLiveCheckGiftTrayPositionSetting
import com.bytedance.android.livesdk.livesetting.game.GameLiveGiftTrayPositionOptSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveGiftTrayPublicScreenTranslateSetting
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS393S0200000_34

class InteractiveZoneTopGroupBottomGuidelineSpec(layer: LayerContext) : DialogAwareElementSpec(R.id.khi, layer) {

    /**
     * Dimension resources here are read once at construction. This spacing is added under a
     * visible, expanded tray in computeMargin, and whenever giftTrayVisible is true in the
     * height-insufficient branch of updateBottomMargin.
     */
    var giftTrayExtraSpacing = layer.context.resources.getDimensionPixelSize(R.dimen.aw2)

    var giftPanelAnchorSpacing = layer.context.resources.getDimensionPixelSize(R.dimen.aky)

    var cohostSpacing = layer.context.resources.getDimensionPixelSize(R.dimen.anq)
    /**
     * This flag and skipGiftPanelSpacing only affect computeMargin. The height-insufficient branch
     * of updateBottomMargin adds the cohost and gift panel spacing whenever the matching shown
     * flag is true.
     */
    var skipCohostSpacing = false
    var cohostShown = false

    /**
     * Captured once and added last in computeMargin unless the landscape move-up applies.
     */
    val giftMargin = layer.spacing

    /**
     * Used only by the fixed-position branch. Example: if dp2px(24f) gives 72 and extraSpacing is
     * 6, this is 72 * 2 + 6 = 150.
     */
    val minBottomMargin = DisplayUtils.dp2px(24f).toInt() * 2 + layer.extraSpacing
    var battleTaskGuideSpacing = layer.context.resources.getDimensionPixelSize(R.dimen.apk)
    /**
     * -1 means not forced. updateBottomMargin and updateGuidelineConstraint compare against -1,
     * while computeMargin tests > 0. So a value of 0 takes the forced paths but counts as unforced
     * inside computeMargin.
     */
    var forcedBottomMargin = -1
    var fullScreenLayoutEnabled = true

    var giftPanelAnchorPortraitHeight = 0
    var skipGiftPanelSpacing = false
    var giftPanelAnchorShown = false

    var battleTaskGuideShown = false
    var battleTaskGuideVisible = false
    var battleTaskGuideLayoutHeight = 0

    var guestPanelHeight = 0
    var cohostWithGuestHeight = 0
    var giftPanelAnchorPortraitHeightAddOn = 0
    /**
     * Used only by the height-insufficient branch; computeMargin uses battleTaskGuideSpacing with
     * battleTaskGuideVisible instead.
     */
    var battleTaskGuideExtra = 0

    /**
     * Null means not yet known. It stays null when the room channel has no value, so the check
     * repeats on the next call.
     */
    var gameLiveRoomCache: Boolean? = null
    /**
     * Last sum passed to giftMarginListener, not the applied margin; it keeps the listener from
     * seeing an unchanged value.
     */
    var lastBottomMargin = 0
    var publicScreenLayoutListener: LayoutChangeHandler? = null

    /**
     * Starting value for every branch of updateBottomMargin except the attached dialog case, which
     * starts from giftTrayOffset.
     */
    var bottomBaseMargin = 0

    var giftTrayVisible = false
    var giftTrayCollapsed = false
    var appliedBottomMargin = 0
    var guidelineProperty: ConstraintProperty? = null

    var giftMarginListener: GiftMarginListener? = null

    var gameLiveCheckGiftTray = false
    var gameLiveTagDisabled = false

    var useFixedTrayPosition = false
    /**
     * A non-zero value is used directly as the fixed margin; 0 makes updateBottomMargin derive one
     * from bottomBaseMargin.
     */
    var anchorPanelPosition = 0

    var videoBottomGuidelineUsed = false

    /**
     * NonAnchorObserver and AnchorObserver are mutually exclusive through layer.isAnchor.
     * InteractiveGiftAdjustSetting is read only here, so later changes to it neither add nor
     * remove its observer.
     */
    init {
        addSceneObserver(TrayVisibilityObserver(this))
        addSceneObserver(TrayCollapseObserver(this))
        addSceneObserver(GiftPanelObserver(this))
        addSceneObserver(CohostObserver(this))
        addSceneObserver(BattleTaskObserver(this))
        if (!layer.isAnchor) {
            addSceneObserver(NonAnchorObserver(this))
        }
        addSceneObserver(AnchorPanelObserver(this))
        if (layer.isAnchor) {
            addSceneObserver(AnchorObserver(this))
        }
        addSceneObserver(PublicScreenObserver(this))
        addSceneObserver(GuestPanelObserver(this))
        addSceneObserver(TrayStateObserver(this))
        if (InteractiveGiftAdjustSetting.getValue()) {
            addSceneObserver(InteractiveGiftObserver(this))
        }
        onAttach(AwS393S0200000_34(this, layer, 0))
    }

    /**
     * Kotlin runs these initializers after the init block above, so nothing run synchronously from
     * that block can read them.
     */
    val bottomGuidelineListener = LayoutChangeHandler(this, 4)
    val giftTrayListener = LayoutChangeHandler(this, 5)
    val nonAnchorListener = LayoutChangeHandler(this, 8)
    val elementListener = LayoutChangeHandler(this, 7)
    val anchorGuidelineListener = LayoutChangeHandler(this, 6)

    /**
     * A visible dialog sets giftTrayOffset to its height. A hidden one resets it to 0 unless the
     * panel that just closed qualifies below, in which case that panel's height is kept.
     */
    override fun onDialogStateChanged(change: DialogStateChange) {
        val current = change.current
        val visible = current.visible
        if (guidelineAttached && guidelineProperty != null) {
            if (visible) {
                giftTrayOffset = current.height
            } else {
                giftTrayOffset = 0
                val previous = change.previous
                // Example: when a sticker effect panel 600 px tall closes, giftTrayOffset stays
                // 600, so updateBottomMargin applies 600 + giftMargin rather than its other rules.
                if (previous != null &&
                    (LiveGiftTrayPublicScreenTranslateSetting.canGiftTrayTranslationXfer(previous.source) ||
                        previous.panelType == PanelType.STICKER_EFFECT_PANEL ||
                        LiveBeautyPanelAlphaOptSetting.enable() && previous.panelType == PanelType.BEAUTY_PANEL)
                ) {
                    giftTrayOffset = previous.height
                }
            }
            // The constraint is rebuilt before the margin update. includeOffset is true so a
            // positive giftTrayOffset is applied instead of ignored.
            guidelineProperty?.let { updateGuidelineConstraint(it) }
            updateBottomMargin(this, true)
        }
    }

    /**
     * Each removal looks its view up again by id, so a missing property or view skips that
     * removal; the public screen listener is removed only if one was stored.
     */
    override fun dispose() {
        super.dispose()
        host.getConstraintPropertyById(R.id.dzn)?.view?.removeOnLayoutChangeListener(
            giftTrayListener
        )
        if (!host.isAnchor) {
            host.getConstraintPropertyById(R.id.id2)?.view?.removeOnLayoutChangeListener(
                nonAnchorListener
            )
        }
        publicScreenLayoutListener?.let { listener ->
            host.container.findViewById<View?>(R.id.uxq)?.removeOnLayoutChangeListener(listener)
        }
        host.getConstraintPropertyById(R.id.uxo)?.view?.removeOnLayoutChangeListener(
            bottomGuidelineListener
        )
        host.getConstraintPropertyById(R.id.pwu)?.view?.removeOnLayoutChangeListener(
            anchorGuidelineListener
        )
        if (host.isElementRegistered(R.id.iw_)) {
            host.getConstraintPropertyById(R.id.iw_)?.view?.removeOnLayoutChangeListener(
                elementListener
            )
        }
    }

    /**
     * Without a forced margin, the guideline's bottom sits host.spacing above the top of kha or of
     * video_bottom_guideline; with one, it is tied to the parent's bottom.
     */
    fun updateGuidelineConstraint(property: ConstraintProperty) {
        // Side ids as in ConstraintSet: 3 = top, 4 = bottom.
        property.removeConstraints(3)
        property.removeConstraints(4)
        val forcedMargin = forcedBottomMargin
        if (forcedMargin == -1) {
            // This check wins over videoBottomGuidelineUsed, so here kha is the anchor even when
            // the video guideline is in use.
            if (ServiceLocator.get(IHostPad::class.java).Il0() &&
                isLandscapeOrientation(DisplayUtils.orientationMode)
            ) {
                property.connect(4, R.id.kha, 3, host.spacing)
            } else if (videoBottomGuidelineUsed) {
                property.connect(4, R.id.video_bottom_guideline, 3, host.spacing)
            } else {
                property.connect(4, R.id.kha, 3, host.spacing)
            }
        } else {
            // Id 0 is the parent. Example: forced 200 and host.spacing 8 put the guideline 208 px
            // above the parent's bottom.
            property.connect(4, 0, 4, forcedMargin + host.spacing)
        }
        property.apply()
    }

    /**
     * Adds space for each shown element on top of currentMargin, reports changed heights to
     * giftMarginListener, then adds giftMargin or applies the landscape move-up. Example:
     * currentMargin 100, expanded tray, no small tray, host.spacing 8, giftTrayExtraSpacing 10,
     * nothing else shown and giftMargin 8 give 100 + 8 + 10 + 8 = 126.
     */
    fun computeMargin(currentMargin: Int, useVerticalOrLeftMargin: Boolean): Int {
        var totalMargin = currentMargin
        var hasVisibleSpecs = false
        if (giftTrayVisible && !giftTrayCollapsed) {
            var hasTopSpacing = host.spacing
            if (isTrue(host.dataChannel.cd0(GiftSmallTray::class.java))) {
                hasTopSpacing = host.extraSpacing
            }
            if (gameLiveCheckGiftTray && BarrageChannelChecker.isActive(host.dataChannel)) {
                hasTopSpacing = 0
            }
            // With a positive forced margin and an active barrage, the tray adds nothing, not even
            // giftTrayExtraSpacing.
            totalMargin = if (forcedBottomMargin > 0 && BarrageChannelChecker.isActive(host.dataChannel)) {
                currentMargin
            } else {
                currentMargin + hasTopSpacing + giftTrayExtraSpacing
            }
        }
        if (giftPanelAnchorShown && !skipGiftPanelSpacing) {
            totalMargin += host.spacing + giftPanelAnchorSpacing
        }
        if (cohostShown && !skipCohostSpacing) {
            totalMargin += host.spacing + cohostSpacing
        }
        // A collapsed tray or skipped spacing still counts as visible, which rules out the move-up
        // below.
        if (giftTrayVisible || giftPanelAnchorShown || cohostShown) {
            hasVisibleSpecs = true
        }
        if (battleTaskGuideVisible) {
            totalMargin += host.spacing + battleTaskGuideSpacing
        }
        totalMargin += battleTaskGuideLayoutHeight
        // A positive forced margin adds only guestPanelHeight; otherwise the portrait anchor
        // heights and cohostWithGuestHeight are added instead.
        if (forcedBottomMargin > 0) {
            totalMargin += guestPanelHeight
        } else {
            totalMargin += giftPanelAnchorPortraitHeight
            totalMargin += giftPanelAnchorPortraitHeightAddOn
            totalMargin += cohostWithGuestHeight
        }
        // Reported whatever branch ran above, including the forced one, where the two portrait
        // heights were not added to totalMargin.
        val addThisMargin =
            giftPanelAnchorPortraitHeight + battleTaskGuideLayoutHeight + giftPanelAnchorPortraitHeightAddOn
        if (lastBottomMargin != addThisMargin) {
            lastBottomMargin = addThisMargin
            giftMarginListener?.invoke(addThisMargin)
        }
        // In landscape game rooms with nothing above the tray, it moves up instead of taking the gift margin.
        var moveUp = false
        if (useVerticalOrLeftMargin && totalMargin == currentMargin && !hasVisibleSpecs &&
            GameLiveGiftTrayPositionOptSetting.getValue() > 0
        ) {
            val orientationChangeChannel =
                host.dataChannel.cd0(VideoOrientationChangeChannel::class.java)
            if (isTrue(orientationChangeChannel?.isLandscape()) && !gameLiveTagDisabled) {
                // Filled on first landscape need: a game-live room using its game tag as hashtag,
                // whose multiStreamScene is not 1 and with no customTabInfo, caches true.
                if (gameLiveRoomCache == null) {
                    val room = host.dataChannel.cd0(RoomChannel::class.java)
                    gameLiveRoomCache = room?.let {
                        it.isGameLiveStreamType() &&
                            isTrue(it.hashtag?.isUseGameTagAsHashTag()) &&
                            it.multiStreamScene != 1L &&
                            it.customTabInfo == null
                    }
                }
                moveUp = gameLiveRoomCache == true
            }
        }
        // The move-up replaces the giftMargin addition; a move value of 10 dp at 3x density gives
        // currentMargin - 30.
        totalMargin = if (moveUp) {
            totalMargin - DisplayUtils.dp2px(GameLiveGiftTrayPositionOptSetting.getMoveValue()).toInt()
        } else {
            totalMargin + giftMargin
        }
        Logger.logInfo(
            "InteractiveZoneTopGroupBottomGuidelineSpec",
            "appendExtraMargin: $totalMargin, giftTrayBottomMargin=$currentMargin," +
                "battleTaskGuideLayoutHeight=$battleTaskGuideLayoutHeight" +
                ", cohostWithGuestHeight=$cohostWithGuestHeight" +
                ", giftPanelAnchorPortraitHeight=$giftPanelAnchorPortraitHeight" +
                ", giftPanelAnchorPortraitHeightAddOn=$giftPanelAnchorPortraitHeightAddOn, giftMargin=$giftMargin"
        )
        return totalMargin
    }

    companion object {
        /**
         * Rules in order are a positive dialog offset, a forced margin, insufficient public screen
         * height, a fixed tray position, then computeMargin on bottomBaseMargin.
         */
        fun updateBottomMargin(
            spec: InteractiveZoneTopGroupBottomGuidelineSpec,
            includeOffset: Boolean = false,
            animated: Boolean = true
        ) {
            var margin = 0
            val offset = spec.giftTrayOffset
            // With includeOffset false this returns without changing anything. The offset case
            // sends its own event with animation off.
            if (offset > 0) {
                if (!includeOffset) return
                margin = if (spec.guidelineAttached) offset else spec.bottomBaseMargin
                margin += spec.giftMargin
                if (margin != spec.appliedBottomMargin) {
                    spec.appliedBottomMargin = margin
                    spec.host.dataChannel.Py0(
                        NormalGiftLayoutBottomMarginUpdateEvent::class.java,
                        AdjustGiftTrayBottomEvent(margin, false, false, 6)
                    )
                }
            } else if (spec.forcedBottomMargin != -1) {
                // Takes the larger of bottomBaseMargin and the forced value. Example: base 120 and
                // forced 150 call computeMargin(150, false), where the move-up can never apply.
                var adjustedBottom = spec.bottomBaseMargin
                if (adjustedBottom <= spec.forcedBottomMargin) {
                    adjustedBottom = spec.forcedBottomMargin
                }
                margin = spec.computeMargin(adjustedBottom, false)
            } else if (isTrue(spec.host.dataChannel.cd0(PublicScreenHeightInsufficient::class.java))) {
                var baseMargin = spec.bottomBaseMargin
                if (spec.giftTrayVisible) {
                    baseMargin += spec.host.spacing + spec.giftTrayExtraSpacing
                }
                if (spec.battleTaskGuideShown || spec.giftPanelAnchorShown ||
                    spec.cohostShown
                ) {
                    if (spec.giftPanelAnchorShown) {
                        baseMargin += spec.host.spacing + spec.giftPanelAnchorSpacing
                    }
                    if (spec.cohostShown) {
                        baseMargin += spec.host.spacing + spec.cohostSpacing
                    }
                    if (spec.battleTaskGuideShown) {
                        baseMargin += spec.host.spacing + spec.battleTaskGuideExtra
                    }
                    // With extras shown, the bottom margin of pwu's property (0 if absent)
                    // replaces giftMargin, and host.spacing comes back off unless the video
                    // guideline is used.
                    margin = baseMargin + (spec.host.getConstraintPropertyById(R.id.pwu)?.margin(4) ?: 0)
                    if (!spec.videoBottomGuidelineUsed) {
                        margin -= spec.host.spacing
                    }
                } else {
                    margin = baseMargin + (spec.giftMargin + spec.giftPanelAnchorPortraitHeight)
                }
            } else if (spec.useFixedTrayPosition) {
                var fixedMargin = spec.anchorPanelPosition
                // Example: bottomBaseMargin 300, minBottomMargin 150, host.spacing 8 and no
                // barrage adjustment give 142, so margin is giftMargin + 142.
                if (fixedMargin == 0) {
                    val adjusted = if (spec.gameLiveCheckGiftTray &&
                        BarrageChannelChecker.isActive(spec.host.dataChannel)
                    ) {
                        spec.host.spacing
                    } else {
                        0
                    }
                    fixedMargin = spec.bottomBaseMargin - spec.minBottomMargin - spec.host.spacing - adjusted
                }
                margin = spec.giftMargin + fixedMargin
            } else {
                // The flag is true when the full-screen layout is off or
                // GameLiveCheckGiftTrayPositionSetting is on; only then may computeMargin move the
                // tray up.
                margin = spec.computeMargin(
                    spec.bottomBaseMargin,
                    !(spec.fullScreenLayoutEnabled && !GameLiveCheckGiftTrayPositionSetting.getValue())
                )
            }

            // An unchanged margin posts nothing; otherwise the event carries the caller's animated
            // flag.
            if (margin != spec.appliedBottomMargin) {
                spec.appliedBottomMargin = margin
                spec.host.dataChannel.Py0(
                    NormalGiftLayoutBottomMarginUpdateEvent::class.java,
                    AdjustGiftTrayBottomEvent(margin, animated, false, 4)
                )
            }
        }
    }
}
