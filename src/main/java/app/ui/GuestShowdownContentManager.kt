/*
 * Drives a guest showdown overlay by binding up to three panels onto a view tree, forwarding data
 * channel events to them and ticking them once a second. bindViews looks up three containers, then
 * builds an animation panel, a primary panel and a countdown board and wires their child views and
 * images. It stores them in panels, whose membership depends on role. The handlers registered in
 * init forward duration, input-state, restart and winner/loser list events to the stored panel
 * fields, so events that arrive before bindViews find null panels and do nothing. The ticker is
 * governed by updateTimer: onCreate and bindViews ask for it to run, a restart event forces a
 * fresh one and onDestroy stops it.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownAddedDurationUpdatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownLoserListUpdatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownOnMaskClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownReStartEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownWinnerListUpdatedEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * When channel is null, init registers no handlers, so the panels change only through bindViews
 * and the ticker; role matters only when bindViews builds the panels list.
 */
class GuestShowdownContentManager(
    val role: AnimationHost,
    val channel: DataChannel?
) {
    /**
     * The view tree last passed to bindViews. It is compared by equality, so passing the same tree
     * again does not rebuild any panel.
     */
    var root: ViewGroup? = null
    var primaryPanel: GuestShowdownContentManager2? = null
    var animationPanel: GuestShowdownContentManager3? = null
    var secondaryPanel: CountdownBoardView? = null
    /**
     * Panels that receive ticks and added-duration updates; null until bindViews runs with a new
     * root.
     */
    var panels: List<GuestShowdownContentBase>? = null
    /**
     * Subscription of the live one-second ticker, or null after cancelTimer.
     */
    var timerDisposable: Disposable4? = null
    val handlerMap = HashMap<String?, AnimationState?>()

    /**
     * One listener instance shared by all three panels built in bindViews.
     */
    val panelListener = TimestampCacheImpl(this)

    init {
        // The added duration goes to every entry of panels, so outside the anchor role the
        // countdown board does not get it here.
        channel?.YF2(
            GuestShowdownAddedDurationUpdatedEvent::class.java,
            this
        ) { event: GuestShowdownAddedDurationUpdatedEvent ->
            panels?.forEach { panel ->
                panel.updateAddedSeconds(event.addedDuration)
            }
            Unit
        }
        channel?.YF2(
            GuestShowdownOnMaskClickEvent::class.java,
            this
        ) { event: GuestShowdownOnMaskClickEvent ->
            primaryPanel?.setInputState(event.inputState)
            secondaryPanel?.setInputState(event.inputState)
            Unit
        }
        channel?.YF2(
            GuestShowdownReStartEvent::class.java,
            this
        ) { event: GuestShowdownReStartEvent ->
            animationPanel?.reset(GuestShowdownContentManager3.RESET)
            primaryPanel?.reset(GuestShowdownContentManager2.RESET)
            secondaryPanel?.resetUI()
            updateTimer(true, true)
            Unit
        }
        channel?.YF2(
            GuestShowdownWinnerListUpdatedEvent::class.java,
            this
        ) { event: GuestShowdownWinnerListUpdatedEvent ->
            primaryPanel?.updateHosts(event.userList)
            secondaryPanel?.updateHostsData(
                event.userList
            )
            Unit
        }
        channel?.YF2(
            GuestShowdownLoserListUpdatedEvent::class.java,
            this
        ) { event: GuestShowdownLoserListUpdatedEvent ->
            primaryPanel?.updateGuests(event.userList)
            secondaryPanel?.updateGuestsData(
                event.userList
            )
            Unit
        }
    }

    /**
     * Builds the ticker on the IO scheduler and observes it on the main scheduler, so onTimerTick
     * touches views on the UI thread. timerDisposable is replaced outright. In this class,
     * startTimer is reached only through updateTimer, which calls it only when no live
     * subscription is held or right after cancelTimer.
     */
    fun startTimer() {
        // Ticks once per second while the showdown content is visible
        timerDisposable =
            Observable4.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                    {
                        // Ticks reach only the panels in the panels list; an error from the ticker
                        // is only logged, and nothing here starts it again.
                        panels?.forEach { panel -> panel.onTimerTick() }
                    },
                    { error: Throwable ->
                        Logger26.error(
                            "GuestShowdownContentManager",
                            "[timer] $error"
                        )
                    }
                ) as Disposable4
    }

    fun cancelTimer() {
        val current = this.timerDisposable
        // Only a live subscription is disposed, but the field is cleared either way, so the next
        // updateTimer(true, false) sees null and starts a new ticker.
        if (current != null && !current.isDisposed) {
            this.timerDisposable?.dispose()
        }
        this.timerDisposable = null
    }

    fun onCreate() {
        Logger26.info(
            "GuestShowdownContentManager",
            "[onCreate] root=${this.root}"
        )
        // Starts the ticker unless one is already live; bindViews makes the same call, so
        // whichever of the two runs second changes nothing.
        updateTimer(true, false)
    }

    fun onDestroy() {
        Logger26.info("GuestShowdownContentManager", "[onDestroy] root=${this.root}")
        channel?.VF2(this)
        // Stops and clears the ticker after the channel call; panels and views stay assigned.
        updateTimer(false, false)
    }

    fun bindViews(root: ViewGroup?) {
        // The log shows the previously bound root, since the field is assigned only further down.
        Logger26.info(
            "GuestShowdownContentManager",
            "[onViewCreated] root=${this.root}"
        )
        // Passing the same tree again skips every lookup and keeps the existing panels; so does
        // passing null while nothing is bound. A null root while a tree is bound goes to the else
        // branch and throws at the non-null assertion.
        if (this.root == root) {
            Logger26.info(
                "GuestShowdownContentManager",
                "[initView] but root is tha same obj"
            )
        } else {
            this.root = root

            // Each container is optional. If its id is not found, that panel field keeps its
            // previous value, which may be a panel bound to an earlier root.
            root!!.findViewById<ViewGroup?>(R.id.i3w)?.let { animationContainer ->
                val animationPanel = GuestShowdownContentManager3(animationContainer, panelListener)
                animationPanel.startView = animationContainer.findViewById(R.id.av8)
                animationPanel.endView = animationContainer.findViewById(R.id.av7)
                val currentAnimationView = animationPanel.startView
                // The start and end animations load separately into their own views. Each load
                // gets a callback that tells the panel which of its two animations is ready.
                val animationUri = "guest_showdown_start.zip"
                val startAnimationListener = { animationPanel.onStartAnimationReady() }
                ImageLoader9.loadAnimation(
                    currentAnimationView,
                    "tiktok_live_interaction_normal_4",
                    animationUri,
                    false,
                    LottieLoadListener4(
                        currentAnimationView,
                        animationUri,
                        startAnimationListener
                    )
                )
                val endAnimationView = animationPanel.endView
                val endAnimationUri = "guest_showdown_end.zip"
                val endAnimationListener = { animationPanel.onEndAnimationReady() }
                ImageLoader9.loadAnimation(
                    endAnimationView,
                    "tiktok_live_interaction_normal_4",
                    endAnimationUri,
                    false,
                    LottieLoadListener4(
                        endAnimationView,
                        endAnimationUri,
                        endAnimationListener
                    )
                )
                // The callbacks capture the local panel, so they still target this instance if a
                // later bind replaces the field.
                this.animationPanel = animationPanel
            }

            root.findViewById<ViewGroup?>(R.id.bfc)?.let { primaryContainer ->
                val primaryPanel = GuestShowdownContentManager2(primaryContainer, panelListener)
                primaryContainer.layoutDirection = 3
                // The background is a diagonal gradient from top-left to bottom-right, running
                // from the panel's colorNormal to its colorOngoing.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
                gradientDrawable.colors = intArrayOf(
                    primaryPanel.colorNormal,
                    primaryPanel.colorOngoing
                )
                primaryContainer.background = gradientDrawable
                primaryPanel.emptyView = primaryContainer.findViewById(R.id.q7t)
                primaryPanel.statusText = primaryContainer.findViewById(R.id.iv5)
                primaryPanel.statusContainer = primaryContainer.findViewById(R.id.unl)
                // The first group and the avatar container are searched for inside
                // statusContainer, so they stay null when statusContainer is missing.
                val hostListContainer = primaryPanel.statusContainer
                primaryPanel.firstGroupContainer = hostListContainer?.findViewById(R.id.unm)
                primaryPanel.avatarContainer =
                    primaryPanel.statusContainer?.findViewById(R.id.unt)
                primaryPanel.firstAvatar = primaryPanel.avatarContainer?.findViewById(R.id.unu)
                primaryPanel.firstAvatarLabel =
                    primaryPanel.avatarContainer?.findViewById(R.id.unw)
                primaryPanel.countBadge =
                    primaryPanel.firstGroupContainer?.findViewById(R.id.unr)
                primaryPanel.hostListContainer = primaryContainer.findViewById(R.id.winner_container)
                primaryPanel.guestListContainer = primaryContainer.findViewById(R.id.n74)
                // Takes the first AvatarStackView yielded by ViewChildSequence over the container;
                // with no match, or with no container, the adapter is null.
                primaryPanel.hostAdapter = primaryPanel.hostListContainer?.let { container ->
                    ViewChildSequence(container).iterator().asSequence().firstOrNull {
                        it is AvatarStackView
                    }
                } as? AvatarStackView
                primaryPanel.guestAdapter = primaryPanel.guestListContainer?.let { container ->
                    ViewChildSequence(container).iterator().asSequence().firstOrNull {
                        it is AvatarStackView
                    }
                } as? AvatarStackView
                val timerBadge = primaryPanel.rootView.findViewById<android.view.View?>(R.id.unx)
                primaryPanel.hostNamesText = primaryPanel.rootView.findViewById(R.id.bfw)
                primaryPanel.guestNamesText = primaryPanel.rootView.findViewById(R.id.bfa)
                primaryPanel.timerContainer = primaryPanel.rootView.findViewById(R.id.bft)
                primaryPanel.countdownText = primaryPanel.rootView.findViewById(R.id.bfq)
                primaryPanel.hintText = primaryPanel.rootView.findViewById(R.id.bfr)
                // Fills a three-slot array from the first group; a missing id or a missing group
                // leaves that slot null.
                val trioItems = arrayOfNulls<ImageView>(3)
                trioItems[0] =
                    primaryPanel.firstGroupContainer?.findViewById(R.id.unn)
                trioItems[1] =
                    primaryPanel.firstGroupContainer?.findViewById(R.id.uno)
                trioItems[2] =
                    primaryPanel.firstGroupContainer?.findViewById(R.id.unp)
                primaryPanel.avatarViews = ArrayUtils.toList(arrayOf(*trioItems))
                // The winner image goes on secondAvatar and hostAvatar and the loser image on
                // thirdAvatar and guestAvatar. Each view is stored and loaded only when its id is
                // found.
                primaryPanel.rootView.findViewById<ImageView?>(R.id.unv)?.let { avatar ->
                    primaryPanel.secondAvatar = avatar
                    val winnerAvatarUri = "ttlive_winner.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        winnerAvatarUri
                    )
                }
                primaryPanel.rootView.findViewById<ImageView?>(R.id.unq)?.let { avatar ->
                    primaryPanel.thirdAvatar = avatar
                    val loserAvatarUri = "ttlive_loser.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        loserAvatarUri
                    )
                }
                primaryPanel.rootView.findViewById<ImageView?>(R.id.uny)?.let { avatar ->
                    primaryPanel.hostAvatar = avatar
                    val hostAvatarUri = "ttlive_winner.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        hostAvatarUri
                    )
                }
                primaryPanel.rootView.findViewById<ImageView?>(R.id.unk)?.let { avatar ->
                    primaryPanel.guestAvatar = avatar
                    val guestAvatarUri = "ttlive_loser.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        guestAvatarUri
                    )
                }
                // Groups four views as animatedViews. hideAllViews runs before the panel is stored
                // in the field, so the panel is already in its hidden state when other code
                // reaches it.
                primaryPanel.animatedViews =
                    ListUtils16.toList(
                        arrayOf(
                            primaryPanel.timerContainer,
                            primaryPanel.statusText,
                            primaryPanel.statusContainer,
                            primaryPanel.emptyView
                        )
                    )
                primaryPanel.hideAllViews()
                this.primaryPanel = primaryPanel
            }

            // Built like the primary panel but from its own ids. It binds timerText where the
            // primary panel binds hintText, and it sets no animatedViews.
            root.findViewById<ViewGroup?>(R.id.zvn)?.let { secondaryContainer ->
                val secondaryPanel = CountdownBoardView(secondaryContainer, panelListener)
                secondaryContainer.layoutDirection = 3
                val gradientDrawable = GradientDrawable()
                gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
                gradientDrawable.colors = intArrayOf(
                    secondaryPanel.colorNormal,
                    secondaryPanel.colorOngoing
                )
                secondaryContainer.background = gradientDrawable
                secondaryPanel.emptyView = secondaryContainer.findViewById(R.id.zv0)
                secondaryPanel.statusText = secondaryContainer.findViewById(R.id.zuv)
                secondaryPanel.statusContainer = secondaryContainer.findViewById(R.id.zv1)
                val hostListContainer = secondaryPanel.statusContainer
                secondaryPanel.firstGroupContainer = hostListContainer?.findViewById(R.id.zv2)
                secondaryPanel.avatarContainer = secondaryPanel.statusContainer?.findViewById(R.id.zv8)
                secondaryPanel.firstAvatar = secondaryPanel.avatarContainer?.findViewById(R.id.zv9)
                secondaryPanel.firstAvatarLabel = secondaryPanel.avatarContainer?.findViewById(R.id.zv_)
                secondaryPanel.countBadge = secondaryPanel.firstGroupContainer?.findViewById(R.id.zv6)
                secondaryPanel.hostListContainer = secondaryContainer.findViewById(R.id.zvl)
                secondaryPanel.guestListContainer = secondaryContainer.findViewById(R.id.zuy)
                secondaryPanel.hostAdapter = secondaryPanel.hostListContainer?.let { container ->
                    ViewChildSequence(container).iterator().asSequence().firstOrNull {
                        it is AvatarStackView
                    }
                } as? AvatarStackView
                secondaryPanel.guestAdapter = secondaryPanel.guestListContainer?.let { container ->
                    ViewChildSequence(container).iterator().asSequence().firstOrNull {
                        it is AvatarStackView
                    }
                } as? AvatarStackView
                val timerBadge = secondaryPanel.rootView.findViewById<android.view.View?>(R.id.zvd)
                secondaryPanel.hostNamesText = secondaryPanel.rootView.findViewById(R.id.zvm)
                secondaryPanel.guestNamesText = secondaryPanel.rootView.findViewById(R.id.zuz)
                secondaryPanel.timerContainer = secondaryPanel.rootView.findViewById(R.id.zvh)
                secondaryPanel.timerText = secondaryPanel.rootView.findViewById(R.id.zvi)
                secondaryPanel.countdownText = secondaryPanel.rootView.findViewById(R.id.zvg)
                val trioItems = arrayOfNulls<ImageView>(3)
                trioItems[0] =
                    secondaryPanel.firstGroupContainer?.findViewById(R.id.zv3)
                trioItems[1] =
                    secondaryPanel.firstGroupContainer?.findViewById(R.id.zv4)
                trioItems[2] =
                    secondaryPanel.firstGroupContainer?.findViewById(R.id.zv5)
                secondaryPanel.avatarViews = ArrayUtils.toList(arrayOf(*trioItems))
                secondaryPanel.rootView.findViewById<ImageView?>(R.id.zvc)?.let { avatar ->
                    secondaryPanel.secondAvatar = avatar
                    val winnerAvatarUri = "ttlive_winner.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        winnerAvatarUri
                    )
                }
                secondaryPanel.rootView.findViewById<ImageView?>(R.id.zvb)?.let { avatar ->
                    secondaryPanel.thirdAvatar = avatar
                    val loserAvatarUri = "ttlive_loser.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        loserAvatarUri
                    )
                }
                secondaryPanel.rootView.findViewById<ImageView?>(R.id.zve)?.let { avatar ->
                    secondaryPanel.hostAvatar = avatar
                    val hostAvatarUri = "ttlive_winner.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        hostAvatarUri
                    )
                }
                secondaryPanel.rootView.findViewById<ImageView?>(R.id.zva)?.let { avatar ->
                    secondaryPanel.guestAvatar = avatar
                    val guestAvatarUri = "ttlive_loser.png"
                    ImageLoader9.loadImage(
                        avatar,
                        "tiktok_live_interaction_normal_4",
                        guestAvatarUri
                    )
                }
                secondaryPanel.hideAllViews()
                this.secondaryPanel = secondaryPanel
            }

            // Only the anchor role puts the countdown board in panels, so only then does the board
            // get ticks and added durations. The array is built from the fields as they stand,
            // including any that were never bound.
            this.panels = if (role == AnimationHost.ANCHOR) {
                ListUtils16.toList(
                    arrayOf(
                        animationPanel,
                        secondaryPanel,
                        primaryPanel
                    )
                )
            } else {
                ListUtils16.toList(
                    arrayOf(
                        animationPanel,
                        primaryPanel
                    )
                )
            }
        }

        // Runs on both branches, so a repeated bind with the same root still makes sure a ticker
        // is live.
        updateTimer(true, false)
    }

    /**
     * start=true with no live ticker starts one. start=true with a live ticker and
     * forceRestart=true cancels it and starts another. start=true with a live ticker and
     * forceRestart=false leaves it alone. start=false always cancels. For example, bindViews after
     * onCreate passes (true, false) while the ticker is live, so nothing changes.
     */
    fun updateTimer(start: Boolean, forceRestart: Boolean) {
        if (start) {
            val currentDisposable = timerDisposable
            if (currentDisposable == null || currentDisposable.isDisposed) {
                startTimer()
            } else if (forceRestart) {
                cancelTimer()
                startTimer()
            }
        } else {
            cancelTimer()
        }
    }

    companion object {
        /**
         * width and height only gate the call: a zero in either, such as 720 by 0, returns at
         * once. Otherwise root is captured as an ARGB_8888 bitmap and handed to the service as its
         * cover, and nothing is sent when the service is null.
         */
        @JvmStatic
        fun pushAuxStream(width: Int, height: Int, root: android.view.View) {
            if (width != 0 && height != 0) {
                try {
                    val service = GuestShowdownServiceProvider.getGuestShowdownService()
                    service?.setCoverBitmap(BitmapUtils3.fromView(root, Bitmap.Config.ARGB_8888))
                } catch (error: kotlin.Throwable) {
                    // Any throwable from the service lookup, the capture or setCoverBitmap is
                    // caught and logged, so a failed snapshot never reaches the caller.
                    Logger26.error(
                        "GuestShowdownContentManager",
                        "[realPushAuxStream] $error"
                    )
                }
            }
        }
    }
}
