package app.ui

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import app.listeners.AnimatorEndAdapter
import app.listeners.TouchAdapter
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftLockInfo
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS303S0300000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS622S0100000_26
import org.json.JSONObject

class BagItemViewHolder(view: View, list: List<BaseGiftItem2<out LinkBase>>) : GiftViewHolder(view) {
    @JvmField var allowSend = false
    @JvmField var channel: DataChannel? = null
    @JvmField var pendingComboCount = 0
    @JvmField final val itemList: List<BaseGiftItem2<out LinkBase>> = list
    @JvmField final val logTag = "LiveBagItemViewHolder"
    @JvmField var position = -1
    @JvmField final val touchController = GiftPanelTouchController(
        AwS553S0100000_26(this, 1005), AFwS205S0000000_26.`get$arr$`(417),
        AwS553S0100000_26(this, 1006), AFwS205S0000000_26.`get$arr$`(418)
    )
    @JvmField final val avatarView: AvatarView6? = view.findViewById(R.id.iks)
    @JvmField final val comboHintView: View? = view.findViewById(R.id.xyv)
    @JvmField final val comboView: ComboController? = view.findViewById(R.id.bee)
    @JvmField final val countView: TitleTextView? = view.findViewById(R.id.klx)
    @JvmField final val effectView: View? = view.findViewById(R.id.v86)
    @JvmField final val hintView2: TitleTextView? = view.findViewById(R.id.bfy)
    @JvmField final val timeLeftView: TitleTextView? = view.findViewById(R.id.kmi)
    @JvmField final val touchView: View = view

    fun onItemClick(position: Int) {
        val gm = GiftManager.inst()
        val current = item
        if (gm.getFreqLimitOption(current?.getId()) == null) {
            val pullUpAnimatorSet: AnimatorSet = AnimationPresets.createAnimatorSet(rootView)
            pullUpAnimatorSet.addListener(AnimatorEndAdapter(this, 17))
            pullUpAnimatorSet.start()
        }
        val selected = item
        if (selected != null) {
            val combo: ComboController? = comboView
            if (combo != null && combo.visibility == 0) {
                playComboAnimation(selected)
            }
            updateSponsorBadge()
            val latest = item
            if (!(latest != null && !latest.isSpecial)) {
                val fansClubOpen = ServiceLocator26.get(IFansClubService::class.java).isFansClubOpen()
                val row = item
                val giftId: Long = ((row as? MatchItemRow)?.data as MatchItem?)?.itemId ?: -1L
                val gift: Gift? = GiftManager.inst().findGiftById(giftId)
                if (gift != null) {
                    val giftSubInfo: GiftLockInfo? = gift.giftSubInfo
                    if (giftSubInfo != null && giftSubInfo.mLockType == 5 && !fansClubOpen) {
                        val limitManager = GiftManager.inst()
                        val currentChannel = channel
                        val room: Room? = if (currentChannel != null) getRoom(currentChannel) else null
                        val ownerUserId: Long = room?.ownerUserId ?: 0L
                        if (!limitManager.isGiftLimited(giftId, ownerUserId)) {
                            FansClubGuideLauncher.openGuide(itemView.context, channel, 16, null)
                            return
                        }
                    }
                }
            }
            val callback = callback
            if (callback != null) {
                val itemx = item
                callback.onItemSelected(position, itemx?.getId() ?: 0L, selected)
            }
        }
    }

    fun playComboAnimation(giftItem: BaseGiftItem2<out LinkBase>) {
        val matchItem = giftItem.data as? MatchItem ?: return
        if (!matchItem.supportCombo) {
            return
        }
        val combo: View? = comboView
        if (combo == null || combo.visibility != 0) {
            pendingComboCount = matchItem.count.toInt()
        }
        if ((comboView?.comboCount ?: 0) < pendingComboCount) {
            setVisible(comboView)
            setInvisible(comboHintView)
            val controller = comboView
            if (controller != null) {
                val itemId = matchItem.itemId
                val user: User? = CurrentUserHelper.currentUser()
                ComboAnimationHelper.startCombo(
                    controller, itemId, user?.id ?: 0L, AwS303S0300000_26(this, matchItem, giftItem, 21),
                    AwS553S0100000_26(this, 1004), allowSend, false
                )
            }
            matchItem.comboCount = comboView?.comboCount ?: 1
        }
    }

    fun updateSponsorBadge() {
        val giftItem = item
        val matchItem = giftItem?.data as? MatchItem
        if (matchItem != null && matchItem.itemType == 100) {
            val itemId: Long? = (giftItem?.data as? MatchItem)?.itemId
            val info: Gift.GiftSponsorInfo? = SponsorInfoHelper.getSponsorInfo(itemId, null)
            val latest = item
            if (latest != null && !latest.isSpecial &&
                (info?.sponsorId ?: 0L) == UserService.getInstance().user().currentUserId &&
                CurrentUserHelper.isSponsorEnabled()
            ) {
                setVisible(avatarView)
                val builder = ImageLoader2.instance().withModel(UserService.getInstance().user().currentUser.avatarThumb)
                builder.circle = true
                val width = dpToPx(0.8f)
                builder.overlayColor = -3421237
                builder.overlayWidth = width
                builder.placeholderResId = R.drawable.el7
                builder.into(avatarView)
                return
            }
            setGone(avatarView)
            return
        }
        setGone(avatarView)
    }

    override fun bindIcon() {
        val giftItem = item
        if (giftItem != null && giftItem.customIcon != null) {
            return
        }
        val matchItem = giftItem?.data as? MatchItem
        val animatedImage: ImageModel? = matchItem?.animatedImage
        if (giftItem != null && giftItem.isAnimated()) {
            if (animatedImage != null) {
                loadAnimatedIcon(0L, animatedImage)
            }
        } else {
            var image: ImageModel? = matchItem?.image
            val current = item
            if (current != null && current.imageModel != null) {
                image = current.imageModel
            }
            if (image != null) {
                loadIcon(image)
            }
        }
    }

    override fun bind(giftItem: BaseGiftItem2<out LinkBase>, dataChannel: DataChannel, position: Int) {
        super.bind(giftItem, dataChannel, position)
        this.channel = dataChannel
        BagItemBinder.bindViews(hintView, titleView, priceView)
        val linkData = giftItem.data
        if (giftItem.isSpecial) {
            val timeLeft = timeLeftView
            if (timeLeft != null) {
                val layoutParams = timeLeft.layoutParams as? ConstraintLayoutParams
                layoutParams?.topToBottom = R.id.ih8
                applyLayoutParams(timeLeft, layoutParams)
            }
        } else {
            val timeLeft = timeLeftView
            if (timeLeft != null) {
                val layoutParams = timeLeft.layoutParams as? ConstraintLayoutParams
                layoutParams?.topToBottom = R.id.olb
                applyLayoutParams(timeLeft, layoutParams)
            }
        }
        val isMatchItem = linkData is MatchItem
        if (isMatchItem) {
            val matchAvailable = linkData as MatchItem
            matchAvailable.needUpdate = false
            val countText = countView
            if (countText != null) {
                val count = matchAvailable.count
                val type = matchAvailable.itemType
                val showCount = AwS622S0100000_26(countText, 66)
                val text = when {
                    count < 100L -> count.toString()
                    type == 101 -> if (count <= 999L) count.toString() else "999+"
                    type != 101 -> "99+"
                    else -> "999+"
                }
                val width = when {
                    count < 100L -> dpToPxInt(13)
                    type == 101 -> if (count <= 999L) dpToPxInt(18) else dpToPxInt(23)
                    type != 101 -> dpToPxInt(18)
                    else -> dpToPxInt(23)
                }
                showCount.invoke(text, width)
            }
            timeLeftView?.text = matchAvailable.displayTimeLeft
            if (!matchAvailable.available) {
                infoView?.setBackgroundResource(R.drawable.ev3)
                val safeContext: Context? = itemView.context
                if (safeContext != null) {
                    val color: Int? = ThemeAttrResolver2.resolveAttrInt(R.attr.e9, safeContext)
                    if (color != null) {
                        infoView?.setTextColor(color)
                    }
                }
                freqLimited = true
                // Report the available match item counts once the last backpack item is bound.
                if (itemList.isNotEmpty() && position == itemList.size - 1) {
                    val list = itemList
                    if (BagEventLogger.openTimestamp != 0L) {
                        val boostingGloves = list.map { it as? MatchItemRow }.firstOrNull {
                            val rowData = it?.data as MatchItem?
                            rowData != null && rowData.available && rowData.itemType == 1
                        }
                        val boostingGlovesCount: Long = (boostingGloves?.data as MatchItem?)?.count ?: 0L
                        val magicSmokes = list.map { it as? MatchItemRow }.firstOrNull {
                            val rowData = it?.data as MatchItem?
                            rowData != null && rowData.available && rowData.itemType == 2
                        }
                        val magicSmokesCount: Long = (magicSmokes?.data as MatchItem?)?.count ?: 0L
                        val timeExtending = list.map { it as? MatchItemRow }.firstOrNull {
                            val rowData = it?.data as MatchItem?
                            rowData != null && rowData.available && rowData.itemType == 3
                        }
                        val timeExtendingCount: Long = (timeExtending?.data as MatchItem?)?.count ?: 0L
                        val hammer = list.map { it as? MatchItemRow }.firstOrNull {
                            val rowData = it?.data as MatchItem?
                            rowData != null && rowData.available && rowData.itemType == 4
                        }
                        val hammerCount: Long = (hammer?.data as MatchItem?)?.count ?: 0L
                        val vaultGloves = list.map { it as? MatchItemRow }.firstOrNull {
                            val rowData = it?.data as MatchItem?
                            rowData != null && rowData.available && rowData.itemType == 9
                        }
                        val vaultGlovesCount: Long = (vaultGloves?.data as MatchItem?)?.count ?: 0L
                        val jSONObject8 = JSONObject()
                        jSONObject8.put("duration", System.currentTimeMillis() - BagEventLogger.openTimestamp)
                        BagEventLogger.openTimestamp = 0L
                        jSONObject8.put("available_boosting_gloves_count", boostingGlovesCount)
                        jSONObject8.put("available_magic_smokes_count", magicSmokesCount)
                        jSONObject8.put("available_time_extending_count", timeExtendingCount)
                        jSONObject8.put("available_hammer_count", hammerCount)
                        jSONObject8.put("available_vault_gloves_count", vaultGlovesCount)
                        jSONObject8.put(
                            "is_available",
                            if (boostingGlovesCount + magicSmokesCount + timeExtendingCount + hammerCount > 0L) "1" else "0"
                        )
                        BagEventLogger.logEvent("match_item_backpack_show", JSONObject(), jSONObject8, false)
                    }
                }
            }
        }
        if (giftItem is MatchItemRow) {
            giftItem.listener = AwS553S0100000_26(this, 1003)
        }
        if (isMatchItem) {
            val matchItem = linkData as MatchItem
            val itemType = matchItem.itemType
            if (itemType == 100) {
                val text = if (!matchItem.available && matchItem.activeAt > 0L) {
                    getStringResource(R.string.uc1)
                } else {
                    matchItem.displayTimeLeft
                }
                timeLeftView?.text = text
                hintView2?.text = text
                updateSponsorBadge()
                if (giftItem.isSpecial) {
                    hintView2?.let { setVisible(it) }
                    setInvisible(timeLeftView)
                } else {
                    hintView2?.let { setInvisible(it) }
                    setVisible(timeLeftView)
                }
                if (matchItem.available) {
                    if (giftItem.needsAnimation) {
                        val combo: View? = comboView
                        if (combo == null || combo.visibility != 0) {
                            giftItem.needsAnimation = false
                            matchItem.comboSeqNo++
                            if (!matchItem.isSendError) {
                                playComboAnimation(giftItem)
                            }
                        }
                    }
                } else {
                    setInvisible(comboView)
                    setVisible(comboHintView)
                }
            } else if (itemType != 4 && itemType != 3 && itemType != 1 && itemType != 2 &&
                itemType != 7 && itemType != 8 && itemType != 9
            ) {
                if (itemType == 101) {
                    hintView2?.let { setGone(it) }
                    timeLeftView?.let { setVisible(it) }
                    if (matchItem.available) {
                        if (giftItem.needsAnimation) {
                            val combo: View? = comboView
                            if (combo == null || combo.visibility != 0) {
                                giftItem.needsAnimation = false
                                matchItem.comboSeqNo++
                                if (!matchItem.isSendError) {
                                    playComboAnimation(giftItem)
                                }
                            }
                        }
                    } else {
                        setInvisible(comboView)
                        setVisible(comboHintView)
                    }
                }
            } else {
                hintView2?.let { setInvisible(it) }
                comboView?.let { setInvisible(it) }
                setVisible(comboHintView)
                timeLeftView?.let { setVisible(it) }
                if (matchItem.available) {
                    if (matchItem.sendLoading) {
                        effectView?.let { setVisibilityCode(0, it) }
                        infoView?.text = ""
                        freqLimited = true
                    } else {
                        effectView?.let { setVisibilityCode(8, it) }
                        infoView?.text = getStringResource(R.string.pkt)
                        freqLimited = false
                    }
                }
            }
        }
        if (isAnchorWithFlag(dataChannel)) {
            infoView?.let { setVisibilityOf(it, 0) }
        }
    }

    override fun getLogTag(): String {
        return this.logTag
    }

    override fun reportImpression() {
    }

    override fun resetViews() {
        super.resetViews()
        this.updateSponsorBadge()
    }

    override fun setTouchListener(position: Int, controller: GiftPanelTouchController?) {
        this.position = position
        this.touchView.setOnTouchListener(TouchAdapter(this, 12))
    }
}
