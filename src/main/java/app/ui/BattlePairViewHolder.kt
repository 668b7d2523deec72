/*
 * Binds one battle-pairing card in a list: four room slots with avatar, name and link-mic badge, a
 * countdown or scheduled start time, and one action button. bind looks up the slot views once,
 * sets the card's margins, restarts the countdown, fills presenter.rooms and presenter.pairItems
 * for the four slots, then lets the presenter refresh the view and registers the presenter's state
 * listener with the multi-host service; onRecycle unregisters that listener. Countdown ticks come
 * from a task list and one interval subscription held in CountdownScheduler and shared by every
 * card. The button label comes from seat counts and the button state, and getButtonActionText maps
 * the shown label back to an action name.
 */
package app.ui

import callbacks.ButtonClickListener
import callbacks.PostRunnable
import callbacks.RoomClickListener
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS540S0100000_13

class BattlePairViewHolder(
    view: View,
    tes: CoHostUserData,
    cohostListener: CohostListener,
    channel: DataChannel
) : BaseViewHolder<BattleInfo>(view), BattlePairView {
    /**
     * True while the countdown is running, so setContainerWrap(true) posts its container runnable
     * only on the first tick and not on each following tick.
     */
    private var countdownActive = false

    /**
     * Each view is resolved lazily with LazyThreadSafetyMode-style "none" semantics on first
     * access; the numeric arguments select which view the accessor returns and are used as they
     * stand.
     */
    private val containerView = lazyNone(AwS540S0100000_13(view, 960))
    private val titleView = lazyNone(AwS540S0100000_13(view, 961))
    private val timeView = lazyNone(AwS540S0100000_13(view, 958))
    private val dateView = lazyNone(AwS540S0100000_13(view, 957))
    private val buttonView = lazyNone(AwS540S0100000_13(view, 959))

    /**
     * Slot views kept in display order; index n of each list belongs to room n of presenter.rooms,
     * and updateAnchorNames relies on this alignment.
     */
    private val panelViews = mutableListOf<View>()
    private val iconViews = mutableListOf<ImageView>()
    private val nameViews = mutableListOf<TextView>()
    private val badgeViews = mutableListOf<AvatarView>()

    /**
     * The presenter keeps this holder as its view and calls back into updateButton and
     * updateAnchorNames.
     */
    private val presenter = BattlePairViewPresenter(this, channel, tes, cohostListener)
    private val clickListener = ButtonClickListener(this, 228)

    override fun getName(): String = "BattlePairViewHolder"

    /**
     * Entry of this card in CountdownScheduler.tasks; null when no countdown is running for the
     * bound item.
     */
    private var countdownTask: CountdownTask? = null

    companion object {
        const val TYPE_NONE = 0
    }

    fun getButtonView(): LoadingIconButton? {
        return buttonView.value as LoadingIconButton?
    }

    fun getCountdownTextView(): ScalableTextView? {
        return titleView.value as ScalableTextView?
    }

    /**
     * The view lists are empty only on the first bind of this holder, so the findViewById lookups
     * and badge image loads run once and are reused for later items.
     */
    override fun bind(list: List<Any>, i: Int, battleInfo: BattleInfo) {
        if (panelViews.size <= 0) {
            panelViews.add(this.itemView.findViewById(R.id.lpn))
            panelViews.add(this.itemView.findViewById(R.id.lpo))
            panelViews.add(this.itemView.findViewById(R.id.lpp))
            panelViews.add(this.itemView.findViewById(R.id.lpq))
            iconViews.add(this.itemView.findViewById(R.id.lhi))
            iconViews.add(this.itemView.findViewById(R.id.lhj))
            iconViews.add(this.itemView.findViewById(R.id.lhk))
            iconViews.add(this.itemView.findViewById(R.id.lhl))
            nameViews.add(this.itemView.findViewById(R.id.zq0))
            nameViews.add(this.itemView.findViewById(R.id.zq1))
            nameViews.add(this.itemView.findViewById(R.id.zq2))
            nameViews.add(this.itemView.findViewById(R.id.zq3))
            badgeViews.add(this.itemView.findViewById(R.id.lhm))
            badgeViews.add(this.itemView.findViewById(R.id.lhn))
            badgeViews.add(this.itemView.findViewById(R.id.lho))
            badgeViews.add(this.itemView.findViewById(R.id.lhp))
            badgeViews.forEach { view ->
                LiveResourceLoader.loadImage(
                    view,
                    "tiktok_live_interaction_normal_1",
                    "ttlive_cohost_icon_battle_pairing_check.png"
                )
            }
        }

        // Layout only changes with more than one card: each card is screen width minus 40dp; with
        // 3 cards, index 0 gets start 16dp/end 8dp, index 1 gets 0/8dp, and index 2 (size == i +
        // 1) gets 0/16dp.
        val size = if (this.getBindingAdapter() != null) this.getBindingAdapter()!!.getItemCount() else 0
        if (size > 1) {
            LiveUtilsKt.setWidth(DisplayUtils.getScreenWidth() - ViewHider.dp(40), this.itemView)
            if (i == 0) {
                LiveUtilsKt.setStartMargin(ViewHider.dp(16), this.itemView)
                LiveUtilsKt.setEndMargin(ViewHider.dp(8), this.itemView)
            } else if (size == i + 1) {
                LiveUtilsKt.setStartMargin(0, this.itemView)
                LiveUtilsKt.setEndMargin(ViewHider.dp(16), this.itemView)
            } else {
                LiveUtilsKt.setStartMargin(0, this.itemView)
                LiveUtilsKt.setEndMargin(ViewHider.dp(8), this.itemView)
            }
        }
        // Drop the task left from the item this holder showed before, so a recycled card does not
        // keep ticking for old data; updateCountdown adds a new task if one is needed.
        countdownTask?.let { task ->
            CountdownScheduler.tasks.remove(task)
        }
        countdownTask = null
        updateCountdown(battleInfo)
        val optPairInfo = battleInfo!!.pair.optPairInfo
        if (optPairInfo != null) {
            // expectedTimeSec is in seconds, hence the multiplication by 1000 for both the time
            // text and the Date; a value of 0 or below leaves the time and date views unchanged.
            val expectedTimeSec = optPairInfo!!.expectedTimeSec
            if (expectedTimeSec > 0) {
                (timeView.value as TextView?)?.setText(Clock.formatTimestamp(expectedTimeSec * 1000))

                val dateView = dateView.value as TextView?
                if (dateView != null) {
                    // "MMM d" gives a short month name and day, for example a start on the fifth
                    // of March shows as "Mar 5" in the device's default time zone.
                    val timeZoneDateFormat: DateFormat = SimpleDateFormat("MMM d")
                    timeZoneDateFormat.timeZone = TimeZone.getDefault()
                    dateView.setText(timeZoneDateFormat.format(Date(expectedTimeSec * 1000)))
                }
            }
        }
        presenter.battleInfo = battleInfo

        presenter.rooms.clear()
        // When optPairType is not 1, the four slots are current room, first own-team room, first
        // and second rival rooms; filling stops at the first missing room and logs, so
        // presenter.rooms may hold fewer than four entries.
        if (battleInfo.pair.optPairInfo == null || battleInfo.pair.optPairInfo!!.optPairType != 1L) {
            val currentRoom = CohostUtils.getCurrentRoom()
            if (currentRoom != null) {
                presenter.rooms.add(currentRoom)
                val element = battleInfo.pair.selfTeamRoomList.getOrNull(0)
                if (element != null) {
                    presenter.rooms.add(element)
                    val room = battleInfo.pair.rivalTeamRoomList.getOrNull(0)
                    if (room != null) {
                        presenter.rooms.add(room)
                        val secondRoom = battleInfo.pair.rivalTeamRoomList.getOrNull(1)
                        if (secondRoom != null) {
                            presenter.rooms.add(secondRoom)
                        } else {
                            BattlePairLogger.log("illegal params in BattlePairViewPresenter")
                        }
                    } else {
                        BattlePairLogger.log("illegal params in BattlePairViewPresenter")
                    }
                } else {
                    BattlePairLogger.log("illegal params in BattlePairViewPresenter")
                }
            } else {
                BattlePairLogger.log("illegal params in BattlePairViewPresenter")
            }
        } else {
            // For optPairType 1, the first and last slots are placeholders around the current room
            // and the first rival room, giving four entries only when both rooms exist.
            presenter.rooms.add(BattlePairViewPresenter.placeholderRoom)
            val currentRoom = CohostUtils.getCurrentRoom()
            if (currentRoom != null) {
                presenter.rooms.add(currentRoom)

                val element = battleInfo.pair.rivalTeamRoomList.getOrNull(0)

                if (element != null) {
                    presenter.rooms.add(element)
                    presenter.rooms.add(BattlePairViewPresenter.placeholderRoom)
                } else {
                    BattlePairLogger.log("illegal params in BattlePairViewPresenter")
                }
            } else {
                BattlePairLogger.log("illegal params in BattlePairViewPresenter")
            }
        }
        // Each room becomes one UIData: placeholders are marked not visible, and link-mic state is
        // read from isInLinkmic by room id, defaulting to false when the map or the entry is
        // missing.
        presenter.battleInfo?.let {
            presenter.pairItems.clear()
            presenter.rooms.forEachIndexed { index, room ->
                val isPlaceholder = room == BattlePairViewPresenter.placeholderRoom
                val isInLinkMic = it.pair.isInLinkmic?.get(room.id) ?: false
                presenter.pairItems.add(UIData(!isPlaceholder, isInLinkMic, room))
            }
            presenter.view.updateAnchorNames(presenter.pairItems)
        }
        presenter.updateView()
        // Registered on every bind and removed in onRecycle, so the presenter hears user-list
        // changes only while this card is bound.
        LiveInteractServices.getMultiHostService()
            .register(UserListChangedMessage::class.java, presenter.stateListener)
    }

    override fun context(): Context {
        return this.itemView.context
    }

    /**
     * Passing false sets the container width to -2, which is ViewGroup.LayoutParams.WRAP_CONTENT,
     * and clears the running flag so the next countdown posts again.
     */
    fun setContainerWrap(z: Boolean) {
        if (z) {
            if (containerView.value != null && !countdownActive) {
                HandlerHook.viewPost(
                    containerView.value as View,
                    PostRunnable(this, 365)
                )
            }
            countdownActive = true
        } else {
            val container = containerView.value as View?
            if (container != null && container.layoutParams != null) {
                container.layoutParams!!.width = -2
            }
            this.countdownActive = false
        }
    }

    /**
     * Hosts see one of two invite labels; everyone else sees the pj0 label, which
     * getButtonActionText maps to "join".
     */
    fun getButtonLabel(isHost: Boolean): String {
        if (isHost) {
            val availableSeats: Int = presenter.countAvailableSeats()
            val inLinkmic = presenter.battleInfo?.pair?.isInLinkmic ?: mapOf()
            // True when some room id marked true in isInLinkmic equals getRoomId() as a Long; a
            // non-Long room id never matches.
            val hasRivalTeam = inLinkmic.keys.any {
                if (inLinkmic[it] != true) return@any false
                val roomId: Number = getRoomId() ?: 0
                roomId is Long && it == roomId.toLong()
            }
            // One seat is taken by the current user unless already in link-mic
            return if (availableSeats - (if (hasRivalTeam) 0 else 1) > 1) {
                DisplayUtils.getStringResource(R.string.piz)
            } else {
                DisplayUtils.getStringResource(R.string.piy)
            }
        }
        return DisplayUtils.getStringResource(R.string.pj0)
    }

    /**
     * Only the non-UNAVAILABLE branch attaches the click listener and enables the button;
     * UNAVAILABLE disables it and shows the normal label with the dwk background.
     */
    override fun updateButton(battleButtonState: BattleButtonState, isHost: Boolean) {
        if (battleButtonState == BattleButtonState.UNAVAILABLE) {
            getButtonView()?.setText(getButtonLabel(isHost))
            getButtonView()?.setBackgroundResource(R.drawable.dwk)
            getButtonView()?.setTextColor(DisplayUtils.getThemedColor(R.attr.fmj, this.context()))
            getButtonView()?.isEnabled = false
        } else {
            getButtonView()?.let { buttonView ->
                ViewUtils.setOnClickListener(buttonView, clickListener)
            }
            getButtonView()?.isEnabled = true
            // INVITING shows the pj1 label, mapped to "withdraw", and returns before the normal
            // label and dwl background are applied.
            if (battleButtonState == BattleButtonState.INVITING) {
                getButtonView()?.setText(DisplayUtils.getStringResource(R.string.pj1))
                getButtonView()?.setBackgroundResource(R.drawable.dwk)
                getButtonView()?.setTextColor(DisplayUtils.getThemedColor(R.attr.fmf, this.context()))
                return
            }
            getButtonView()?.setText(getButtonLabel(isHost))
            getButtonView()?.setBackgroundResource(R.drawable.dwl)
            getButtonView()?.setTextColor(DisplayUtils.getThemedColor(R.attr.c7a, this.context()))
        }
    }

    /**
     * Compares the current button text with the same string resources updateButton uses, so any
     * new label must also be added here or it yields "" with a warning.
     */
    fun getButtonActionText(): String {
        val text = getButtonView()?.getText()
        return if (text != null) {
            val buttonText = text.toString()
            when {
                buttonText == DisplayUtils.getStringResource(R.string.piz) -> "invite all"
                buttonText == DisplayUtils.getStringResource(R.string.piy) -> "invite"
                buttonText == DisplayUtils.getStringResource(R.string.pj1) -> "withdraw"
                buttonText == DisplayUtils.getStringResource(R.string.pj0) -> "join"
                else -> {
                    LiveLogger.warn("BattlePairViewBinder", "Unmapped button text: ${buttonText}")
                    ""
                }
            }
        } else {
            LiveLogger.warn("BattlePairViewBinder", "Button text is null or empty")
            ""
        }
    }

    /**
     * Each item drives the slot at the same index; extra items beyond the four slots are skipped
     * by getOrNull.
     */
    override fun updateAnchorNames(list: List<UIData>) {
        list.forEachIndexed { index, uiData ->
            if (!uiData.visible) {
                val element = panelViews.getOrNull(index)
                if (element != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so placeholders collapse their panel
                    // and real rooms show it with a click action bound to that UIData.
                    ViewUtils.setVisibility(8, element)
                }
            } else {
                val element2 = panelViews.getOrNull(index)
                if (element2 != null) {
                    ViewUtils.setVisibility(0, element2)
                    ViewUtils.setOnClickAction(
                        RoomClickListener(
                            this,
                            uiData,
                            65
                        ),
                        element2
                    )
                }
                val element3 = iconViews.getOrNull(index)
                if (element3 != null) {
                    LiveImageLoader.loadImage(
                        element3,
                        uiData.room.owner?.avatarThumb,
                        element3.width,
                        element3.height,
                        R.drawable.el6
                    )
                }
                val element4 = badgeViews.getOrNull(index)
                if (element4 != null) {
                    // The link-mic check badge is shown only for rooms whose UIData reports
                    // link-mic.
                    ViewUtils.setAvatarVisibility(
                        element4,
                        if (uiData.isLinkMic) 0 else 8
                    )
                }
            }
        }

        if (list.isNotEmpty()) {
            var maxCount = -1
            var maxIndex = -1
            val anchorNames = mutableListOf<String>()
            // Finds the longest formatted name; the strict comparison keeps the first on ties, so
            // "Al", "Bobby", "Cy" gives maxIndex 1 and maxCount 5.
            list.forEachIndexed { itemIndex, uiData ->
                val anchorName = UserNameFormatter.format(uiData.room.owner)
                if (anchorName.length > maxCount) {
                    maxCount = anchorName.length
                    maxIndex = itemIndex
                }
                anchorNames.add(anchorName)
            }

            // maxCount stays 0 when every formatted name is empty, which skips text updates and
            // logs instead.
            if (maxCount > 0 && maxIndex >= 0) {
                // On API 26 and above, AutoSizeTextUpdater receives the longest name's text view,
                // panel and the full name list; below that, every name view gets its name directly
                // without sizing.
                if (Build.VERSION.SDK_INT >= 26) {
                    val tv = nameViews.getOrNull(maxIndex)
                    if (tv != null) {
                        val panelView = panelViews.getOrNull(maxIndex)
                        if (panelView != null) {
                            val updateNext = AutoSizeTextUpdater(
                                tv,
                                anchorNames,
                                maxIndex,
                                panelView,
                                this
                            )
                            // Wait for layout when the panel has not been measured yet
                            if (panelView.measuredWidth <= 0) {
                                // A panel with no measured width yet has not been laid out, so the
                                // update is posted to run after layout; otherwise it runs at once.
                                HandlerHook.viewPost(panelView, PostRunnable(updateNext, 366))
                            } else {
                                updateNext()
                            }
                        }
                    }
                } else {
                    nameViews.forEachIndexed { index, textView ->
                        textView.setText(anchorNames.getOrNull(index))
                    }
                }
            } else {
                BattlePairLogger.log(
                    "error: updateAnchorNameView " +
                            "maxCount:" + maxCount + ", " +
                            "maxIndex:" + maxIndex
                )
            }
        }
    }

    fun updateCountdown(battleInfo: BattleInfo) {
        val optPairInfo = battleInfo.pair.optPairInfo
        // optPairStatus 2 goes to the final branch, which stops the countdown and shows the nby
        // text; every other status counts down to expectedTimeSec.
        if (optPairInfo == null || optPairInfo!!.optPairStatus != 2) {
            val remainingTimeMs =
                (if (optPairInfo != null) optPairInfo!!.expectedTimeSec else 0L) - TimeUtils.nowSeconds()
            // Time up: the task is removed, the nc1 text is shown in the fmf color and the
            // container returns to wrap width.
            if (remainingTimeMs <= 0) {
                countdownTask?.let { task ->
                    CountdownScheduler.tasks.remove(task)
                }

                countdownTask = null
                getCountdownTextView()?.setText(DisplayUtils.getStringResource(R.string.nc1))
                getCountdownTextView()?.setTextColor(
                    DisplayUtils.getThemedColor(
                        R.attr.fmf,
                        this.context()
                    )
                )
                setContainerWrap(false)
                return
            }

            getCountdownTextView()?.setText(
                if (remainingTimeMs >= 3600) {
                    val hours = remainingTimeMs / 3600
                    val minutes = (remainingTimeMs - (hours * 3600)) / 60
                    val builder = StringBuilder()
                    if (hours < 10) {
                        builder.append("0")
                    }
                    builder.append(hours)
                    builder.append(":")
                    if (minutes < 10) {
                        builder.append("0")
                    }
                    builder.append(minutes)
                    builder.toString()
                } else {
                    Clock.formatDuration(remainingTimeMs)
                }
            )
            getCountdownTextView()?.setTextColor(
                DisplayUtils.getThemedColor(
                    R.attr.fmi,
                    this.context()
                )
            )
            setContainerWrap(true)
            // A task is created only once per bound item; later ticks reuse it, and bind clears it
            // before each new item.
            if (countdownTask == null) {
                countdownTask = CountdownTask(this, battleInfo)
                countdownTask?.let { CountdownScheduler.tasks.add(it) }
                // One interval serves all cards: it is started only when no subscription exists or
                // the last one was disposed, emitting every second on the main thread to
                // CountdownTick.MaskCallbacks.
                if (CountdownScheduler.disposable == null
                    || CountdownScheduler.disposable!!.isDisposed()
                ) {
                    CountdownScheduler.disposable =
                        RxStreams
                            .interval(1, 1, TimeUnit.SECONDS, MainScheduler.mainThread())
                            .subscribe(CountdownTick.MaskCallbacks)
                }
            }
        } else {
            countdownTask?.let { task ->
                CountdownScheduler.tasks.remove(task)
            }

            countdownTask = null
            getCountdownTextView()?.setText(DisplayUtils.getStringResource(R.string.nby))
            getCountdownTextView()?.setTextColor(
                DisplayUtils.getThemedColor(
                    R.attr.fmi,
                    this.context()
                )
            )
            setContainerWrap(false)
        }
    }


    /**
     * Undoes bind's registration and drops pending messages on the presenter refresher's handler
     * so no queued refresh runs against the recycled view.
     */
    override fun onRecycle() {
        isBound = false
        LiveInteractServices.getMultiHostService()
            .unregister(UserListChangedMessage::class.java, presenter.stateListener)
        presenter.refresher.handler.removeCallbacksAndMessages(null)
    }
}
