/*
 * Drives the guest-showdown panel from the state that GuestShowdownServiceProvider reports,
 * keeping the view references that a subclass or caller assigns, since every one starts as null
 * and each access is null-guarded. fetchPlayerRank pulls the guest and winner lists from the
 * service and caches them in playerRank and lastUpdateTime. updateAvatars and refreshGuestLists
 * then read those lists and decide what is shown: the avatar slots, the count badge, the winner
 * label, the name strings and the status or empty views. onStatusChanged, updateHint and
 * resetCountdown are open so that a subclass can add per-status behaviour after the shared text,
 * colour and visibility updates done here.
 */
package app.ui

import android.graphics.Color
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

// ========================================================
// Base View Management
// ========================================================
abstract class GuestShowdownContentBase(
    val rootView: ViewGroup,
    timestampCache: TimestampCacheImpl
) {
    /**
     * Taken in as TimestampCacheImpl but exposed only through the TimestampCache type; the
     * subclass calls checkTimeout on it to decide whether the ongoing-status refresh may run.
     */
    val timestampCache: TimestampCache = timestampCache

    // ---------- Status & Common ----------
    var statusContainer: ViewGroup? = null
    var emptyView: View? = null
    var statusText: TextView? = null

    // ---------- Guest/Winner AvatarStackViews ----------
    var firstGroupContainer: ViewGroup? = null
    var avatarContainer: ViewGroup? = null
    var firstAvatar: ImageView? = null
    var countBadge: ScalableTextView2? = null
    var avatarViews: List<ImageView>? = null
    var firstAvatarLabel: TextView? = null
    var secondAvatar: ImageView? = null
    var thirdAvatar: ImageView? = null

    // ---------- Timer/StatusText ----------
    var timerContainer: ViewGroup? = null
    var hintText: TextView? = null
    var timerText: TextView? = null
    var countdownText: TextView? = null

    // ---------- Names ----------
    var guestListContainer: ViewGroup? = null
    var hostListContainer: ViewGroup? = null
    var guestAdapter: AvatarStackView? = null
    var hostAdapter: AvatarStackView? = null
    var guestNamesText: TextView? = null
    var hostNamesText: TextView? = null

    // ---------- Core Variables / Lazy ----------
    var lastUpdateTime = 0L
    /**
     * Held as a val, but its guestList and winnerList are overwritten in place by fetchPlayerRank,
     * so this one object always carries the last fetched lists.
     */
    val playerRank: PlayerRank = PlayerRank(emptyList(), emptyList())

    /**
     * Two spaces are appended to the resource text before it is wrapped in titleSpannable.
     */
    val titleText = "${ResourceUtils4.getStringResource(R.string.vjl)}  "
    val altTitleText = ResourceUtils4.getStringResource(R.string.vjj)

    val colorNormal = ResourceUtils4.parseColor(Color.GRAY, "#059ABD")
    val colorOngoing = ResourceUtils4.parseColor(Color.GRAY, "#2FC2E4")
    val colorHighlight = ResourceUtils4.parseColor(Color.BLUE, "#25F4EE")

    /**
     * Lazy, so each SpannableString is built on first use in onStatusChanged and the same instance
     * is reused on every later status change.
     */
    val titleSpannable = lazy {
        SpannableString(titleText)
    }

    val altTitleSpannable = lazy {
        SpannableString(altTitleText)
    }

    /**
     * The base step sets the status title and clears the panel for statuses 1 and 5; overrides
     * call this first and then add their own per-status work.
     */
    open fun onStatusChanged(status: Int) {
        // Always reset status text
        statusText?.run {
            GuestShowdownServiceProvider.getGuestShowdownService()?.run {
                // Only service status 4 selects the alternate title; any other status, or a null
                // service (the elvis branch), falls back to titleSpannable.
                if (getStatus() == 4) {
                    text = altTitleSpannable.value
                } else {
                    text = titleSpannable.value
                }
            } ?: run {
                text = titleSpannable.value
            }
        }

        // Statuses 1 and 5 hide the four views listed in hideAllViews; every other status leaves
        // visibility to the subclass.
        when (status) {
            1 -> { hideAllViews() }
            5 -> { hideAllViews()  }
        }
    }

    /** Refresh Guest/Winner icons */
    fun updateAvatars() {
        // The empty view is hidden first, so on exit either only statusText is shown (no guests
        // and no winners) or the avatar groups are laid out instead.
        emptyView?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        // If both lists are empty, show only the status text
        val (guests, winners) = fetchPlayerRank().let {
            it.playerRank.guestList to it.playerRank.winnerList
        }
        if (guests.isEmpty() && winners.isEmpty()) {
            statusText?.let { showView(it) }
            return
        }
        // Otherwise, show avatars
        statusText?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        statusContainer?.let { showView(it) }
        // With no guests the first group is hidden and the winner container is centred in its
        // FrameLayout; with guests it is pinned to START so both groups sit side by side.
        if (guests.isEmpty()) {
            firstGroupContainer?.hidden()
            (avatarContainer?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.CENTER
            }
        } else {
            firstGroupContainer?.let { showView(it) }
            (avatarContainer?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.START
            }
            // Example with 3 avatar views and 5 guests: the badge reads "+3" (5 - (3 - 1)), only
            // guests 0 and 1 are drawn, and mode 1 is used; with 2 guests the badge is hidden and
            // both guests are drawn in mode 0.
            val displayCount = avatarViews?.size ?: 0
            var avatars: List<RankUser2>
            val mode: Int
            if (guests.size > displayCount) {
                countBadge?.let { showView(it) }
                countBadge?.setTextColor(Color.WHITE)
                countBadge?.text = "+${guests.size - (displayCount -1)}"
                avatars = guests.filterIndexed { index, _ -> index < displayCount - 1 }
                mode = 1
            } else {
                countBadge?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
                avatars = guests.filterIndexed { index, _ -> index < displayCount }
                mode = 0
            }

            // Mode 0 right-aligns the avatars: with 3 views and 2 guests, idx = index - 1, so view
            // 0 maps to -1 and is hidden, and views 1 and 2 show guests 0 and 1; mode 1 maps index
            // directly and keeps the trailing view visible even without data.
            avatarViews?.forEachIndexed { index, avatarView ->
                val idx = if (mode == 0) {
                    index - (displayCount - avatars.size)
                } else {
                    index
                }
                val data: RankUser2? = avatars.getOrNull(idx)
                if (data != null) {
                    showView(avatarView)
                    val transform = ImageLoader2.getInstance().load(data.avatar)
                    transform.placeholderRes = R.drawable.ezm
                    transform.scaleType = ImageView.ScaleType.FIT_XY
                    transform.into(avatarView)
                } else {
                    if (mode == 0) {
                        avatarView.hidden()
                    } else {
                        showView(avatarView)
                    }
                }
            }
        }
        // Only the first winner is drawn; the container is INVISIBLE rather than gone when there
        // are no winners, so it keeps its space.
        if (winners.isEmpty()) {
            avatarContainer?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        } else {
            avatarContainer?.let { showView(it) }
            // Update First Winner
            val winner = winners.getOrNull(0)
            winner ?.let {
                firstAvatar?.let {
                    val transform = ImageLoader2.getInstance().load(winner.avatar)
                    transform.placeholderRes = R.drawable.ezm
                    transform.scaleType = ImageView.ScaleType.FIT_XY
                    transform.into(it)
                }
                firstAvatarLabel?.let {
                    // Fills the vju format with the service's remaining time for this winner's
                    // uid, or with an empty string when the service or the value is null.
                    it.text = ResourceUtils4.getStringResource(R.string.vju).format(GuestShowdownServiceProvider.getGuestShowdownService()?.getRemainingTime(winner.uid)?.toString() ?: "")
                }
            }
        }
    }

    /**
     * Refreshes the guest and winner name lists.
     */
    fun refreshGuestLists(isUpdateUI: Boolean) {
        // Fetches the lists afresh, so a change detected here also updates lastUpdateTime before
        // the timing check below runs.
        val (guests, winners) = fetchPlayerRank().let {
            it.playerRank.guestList to it.playerRank.winnerList
        }

        (statusContainer)?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        if (winners.isEmpty() && guests.isEmpty()) {
            emptyView?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
            statusText?.let { showView(it) }
        }
        // Example: 125000 ms since the last list change gives mod 5000, so the status text is
        // shown in place of the empty view; at 45000 ms (not past a minute) or 130000 ms (mod
        // 10000) the list-based branch decides instead.
        val now = System.currentTimeMillis()
        val delta = now - lastUpdateTime
        val mod = delta % 60000
        if (delta > 60000 && mod < 10000) {
            emptyView?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
            statusText?.let { showView(it) }
        } else if (winners.isEmpty() && guests.isEmpty()) {
            emptyView?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
            statusText?.let { showView(it) }
        } else {
            emptyView?.let { showView(it) }
            statusText?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        }

        // Each non-empty list shows its container, a comma-joined name string, and passes the
        // users plus isUpdateUI to its AvatarStackView.
        if (guests.isEmpty()) {
            (guestListContainer)?.let { it.hidden() }
        } else {
            (guestListContainer)?.let {
                showView(it)
            }
            guestNamesText?.let {
                it.text = joinUserNames(guests)
            }
            guestAdapter?.let {
                it.updateItems(guests, isUpdateUI)
            }
        }

        if (winners.isEmpty()) {
            hostListContainer?.let { it.hidden() }
        } else {
            hostListContainer?.let {
                showView(it)
            }
            hostNamesText?.let {
                it.text = joinUserNames(winners)
            }
            hostAdapter?.let {
                it.updateItems(winners, isUpdateUI)
            }
        }
    }

    /** Shows the remaining-time hint while the showdown is ongoing. */
    open fun updateHint(start: Long) {
        // Acts only while the service reports status 2; otherwise the hint keeps whatever text and
        // visibility it had.
        GuestShowdownServiceProvider.getGuestShowdownService()?.run {
            if (getStatus() == 2) {
                hintText?.let { showView(it) }
                hintText?.let {
                    // start is in seconds: under 60 uses the plain vjx text, otherwise whole
                    // minutes fill vjy, for example 150 gives 2.
                    it.text = if (start < 60) {
                        ResourceUtils4.getStringResource(R.string.vjx)
                    } else {
                        String.format(
                            ResourceUtils4.getStringResource(R.string.vjy),
                            start / 60
                        )
                    }
                }
                hintText?.setTextColor(colorHighlight)
            }
        }
    }

    /**
     * Returns a wrapper holding the fresh lists and whether they differ from the cache, using
     * PlayerRank's equality; on a difference it stamps lastUpdateTime and copies the lists into
     * playerRank.
     */
    fun fetchPlayerRank(): PlayerRankWrapper {
        val service = GuestShowdownServiceProvider.getGuestShowdownService()
        if (service != null) {
            // winnerList comes from getParticipants and guestList from getGuests.
            val freshRank = PlayerRank(
                // call SDK service to fetch fresh lists
                winnerList = service.getParticipants(),
                guestList = service.getGuests()
            )
            val isDiff = playerRank != freshRank
            if (isDiff) {
                lastUpdateTime = System.currentTimeMillis()
                playerRank.guestList = freshRank.guestList
                playerRank.winnerList = freshRank.winnerList
            }
            return PlayerRankWrapper(
                playerRank = freshRank,
                hasChange = isDiff,
            )
        }
        // Without a service the cached rank is returned as is.
        val currentRank = playerRank
        val isDiff = currentRank != currentRank
        if (isDiff) {
            lastUpdateTime = System.currentTimeMillis()
            playerRank.guestList = currentRank.guestList
            playerRank.winnerList = currentRank.winnerList
        }
        return PlayerRankWrapper(
            playerRank = currentRank,
            hasChange = isDiff,
        )
    }

    /**
     * Uses INVISIBLE, so these views keep their layout space; the avatar, hint and name views are
     * not touched here.
     */
    fun hideAllViews() {
        statusContainer?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        emptyView?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        statusText?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
        timerContainer?.let { ViewVisibilityHelper.setVisibility(View.INVISIBLE, it) }
    }

    companion object {
        /**
         * Values up to 10 print as bare seconds, with negatives clamped to "0"; larger values
         * print as m:ss, for example 10 gives "10", 65 gives "1:05" and 135 gives "2:15".
         */
        fun formatDuration(s: Long): String {
            if (s <= 10L) {
                return (if (s < 0L) 0L else s).toString()
            }

            val minutes = s / 60
            val seconds = s % 60
            return buildString {
                append(minutes)
                if (seconds < 10) {
                    append(":0")
                } else {
                    append(":")
                }
                append(seconds)
            }
        }

        /**
         * Always m:ss with no short form, for example 5 gives "0:05" and 125 gives "2:05".
         */
        fun formatElapsed(s: Long): String {
            val minutes = s / 60
            val seconds = s % 60
            return buildString {
                append(minutes)
                if (seconds < 10) {
                    append(":0")
                } else {
                    append(":")
                }
                append(seconds)
            }
        }

        /**
         * Joins with a bare comma and no space; an empty list gives an empty string.
         */
        fun joinUserNames(users: List<RankUser2>): String =
            buildString {
                users.forEachIndexed { index, user ->
                    if (index == 0) {
                        append(UserNameFormatter.format(user.nickname, user.score))
                    } else {
                        append(",")
                        append(UserNameFormatter.format(user.nickname, user.score))
                    }
                }
            }

        /**
         * Alpha is reset to 1 as well as visibility, so a view that a fade animation left at alpha
         * 0 shows up again.
         */
        fun showView(view: View) {
            ViewVisibilityHelper.setVisibility(View.VISIBLE, view)
            ViewPropertyHelper.setAlpha(view, 1f)
        }
    }

    /**
     * Returns the seconds from the service end time to TimeUtils5.now(), using an end time of 0
     * when there is no service; both texts are set to white and timerText gets the vjo format with
     * an empty argument.
     */
    open fun resetCountdown(): Long {
        val currentTime = TimeUtils5.now()
        val endTime = GuestShowdownServiceProvider.getGuestShowdownService()?.getEndTime() ?: 0L
        val elapsedSec = (currentTime - endTime) / 1000

        countdownText?.let {
            it.setTextColor(Color.WHITE)
        }
        timerText?.let {
            it.setTextColor(Color.WHITE)
        }

        // Reset duration display
        timerText?.let {
            it.text = String.format(ResourceUtils4.getStringResource(R.string.vjo), "")
        }
        return elapsedSec
    }

}
