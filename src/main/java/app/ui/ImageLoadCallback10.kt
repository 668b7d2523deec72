/*
 * Routes image-load events from one listener object to handlers chosen by a case number. Each
 * ImageLoadCallback10 holds a target object and a caseIndex. Each of the four ImageLoadListener5
 * overrides switches on caseIndex and calls the matching static companion method, passing this
 * instance so the handler can cast target to the type that case expects. Some failure handlers
 * report the error and put a fallback drawable on an avatar. Some success handlers send
 * load-duration or privilege-show log events, size a ribbon view, reveal placeholder views, or
 * stamp a feed item's time. Every cast of target is unchecked, so caseIndex and the target's type
 * must agree.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.user.PrivilegeLogExtra
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget
import com.bytedance.android.livesdk.model.BorderInfo
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSpaceEditorAssem
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet
import com.bytedance.android.livesdk.subcription.subspaceeditor.SpaceEditorAssem
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget
import com.ss.android.ugc.tiktok.lite.R

/**
 * target is mutable and nullable, but every handler that reads it uses a plain cast, so a null or
 * wrongly typed target throws when that case runs. caseIndex is fixed at construction and selects
 * one handler per event for the object's whole life. The class is open, but the four overrides are
 * final, so subclasses cannot change the dispatch.
 */
open class ImageLoadCallback10(
    @JvmField var target: Any?,
    @JvmField val caseIndex: Int
) : ImageLoadListener5 {

    companion object {
        @JvmStatic
        fun onLoadFailure0(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
            // Case 0 failure reports the error first, so it is recorded even if the cast on the
            // next line throws. It then casts the editor's avatarImage value to ResourceImageView
            // and shows the fallback drawable R.drawable.el5.
            ErrorReporter18.report("SubSpaceAvatarLoad", error)
            ((callback.target as SpaceEditorAssem).avatarImage.value as ResourceImageView).setActualImageResource(R.drawable.el5)
        }

        @JvmStatic
        fun onLoadFailure1(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
            // Case 1 failure treats target itself as the avatar view. It reports under the same
            // tag as cases 0, 5 and 6 and sets the same fallback drawable. Case 5 has an identical
            // body.
            ErrorReporter18.report("SubSpaceAvatarLoad", error)
            (callback.target as AvatarView6).setActualImageResource(R.drawable.el5)
        }

        @JvmStatic
        fun onLoadFailure2(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
            // Case 2 failure hands only the failing url to the widget's image monitor. No fallback
            // image is set and nothing goes through ErrorReporter18.
            val widget = callback.target as LivePromoteParentWidget
            widget.reportImageMonitor(url)
        }

        /**
         * Cases 3, 4 and 7 through 12 have empty failure handlers. A failed load for those cases
         * leaves the view unchanged and reports nothing.
         */
        @JvmStatic
        fun onLoadFailure3(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure4(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure5(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
            // Case 5 repeats case 1: report the error, then put the fallback drawable directly on
            // the target avatar view.
            ErrorReporter18.report("SubSpaceAvatarLoad", error)
            (callback.target as AvatarView6).setActualImageResource(R.drawable.el5)
        }

        @JvmStatic
        fun onLoadFailure6(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
            // Case 6 follows case 0's steps, but the avatar comes from PGCSpaceEditorAssem's
            // avatarView value instead of SpaceEditorAssem's avatarImage.
            ErrorReporter18.report("SubSpaceAvatarLoad", error)
            ((callback.target as PGCSpaceEditorAssem).avatarView.value as ResourceImageView).setActualImageResource(R.drawable.el5)
        }

        @JvmStatic
        fun onLoadFailure7(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure8(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure9(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure10(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure11(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        @JvmStatic
        fun onLoadFailure12(
            callback: ImageLoadCallback10,
            url: String?,
            error: Exception?
        ) {
        }

        /**
         * All thirteen onLoadStart handlers are empty, so a load start has no effect for any
         * caseIndex from 0 to 12.
         */
        @JvmStatic
        fun onLoadStart0(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart1(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart2(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart3(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart4(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart5(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart6(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart7(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart8(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart9(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart10(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart11(callback: ImageLoadCallback10) {
        }

        @JvmStatic
        fun onLoadStart12(callback: ImageLoadCallback10) {
        }

        /**
         * Cases 0, 1, 2, 5 and 6 do nothing on success. For those cases only failures are handled.
         */
        @JvmStatic
        fun onImageLoaded0(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
        }

        @JvmStatic
        fun onImageLoaded1(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
        }

        @JvmStatic
        fun onImageLoaded2(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
        }

        /**
         * Case 3 success logs how long the lineup avatar took to appear, measured from the
         * FrameLoadTimer start time. The timing event is built here.
         */
        @JvmStatic
        fun onImageLoaded3(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            // Returns before touching the timer when the widget has no room. Case 11 instead
            // checks its room together with the start time.
            val room = (callback.target as MicRoomUserInfoWidget).room ?: return
            val startTime = FrameLoadTimer.startTime()
            // A start time of zero or less counts as not started, so no event is built. With
            // startTime 1000 and a current time of 1450, duration_icon becomes 450.
            if (startTime > 0L) {
                val cost = System.currentTimeMillis() - startTime
                val event = LiveLog.newEvent("livesdk_live_lineup_official_avatar_load_duration")
                event.putValue(room.id, "room_id")
                val author = room.author()
                // putValue takes the value first and the key second. anchor_id is logged as null
                // when the room has no author.
                event.putValue(if (author != null) author.id else null, "anchor_id")
                event.putValue(EnterParams4.enterFromMerge(), "enter_from_merge")
                event.putValue(EnterParams4.enterMethod(), "enter_method")
                val config: EnterRoomConfig? = FrameLoadTimer.config
                // action_type comes from the enter config's rooms data. It is null when either the
                // config or its mRoomsData is null.
                event.putValue(if (config != null) {
                    val roomsData = config.mRoomsData
                    if (roomsData != null) roomsData.enterType else null
                } else {
                    null
                }, "action_type")
                event.putValue(FrameLoadTimer.roomType(), "room_type")
                event.putValue(cost, "duration_icon")
                // Always sent through the full path. Unlike cases 11 and 12, this event does not
                // consult BuriedFieldReductionSetting.
                event.send()
            }
        }

        /**
         * Case 4 success first sizes the profile sheet's ribbon view, then logs a privilege-show
         * event for the viewed user. Layout changes are applied before any logging check can
         * return.
         */
        @JvmStatic
        fun onImageLoaded4(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            val animatedRibbonView: View? = (callback.target as LiveProfileSheet).ribbonView
            // Returns before any sizing or logging if there is no ribbon view or it has no layout
            // params. Non-null params must be MarginLayoutParams, because the cast is unchecked.
            val layoutParams = (animatedRibbonView?.layoutParams as ViewGroup.MarginLayoutParams?) ?: return
            // The width has three sources. On a pad it is a fixed 375dp converted to pixels. In an
            // anchor-view session it is the screen width. Otherwise it is the screen height plus
            // the status bar height, which counts as 0 when the sheet has no context.
            val screenWidth = if (ServiceLocator.get(IHostPad::class.java).isPad()) {
                DisplayUtils3.dipToPx(375f).toInt()
            } else {
                val widthSession = (callback.target as LiveProfileSheet).profileSession
                if (widthSession != null && widthSession.isAnchorView) {
                    ScreenUtils9.screenWidth()
                } else {
                    val context: Context? = (callback.target as LiveProfileSheet).context
                    ScreenUtils9.screenHeight() + (if (context != null) DisplayUtils6.statusBarHeight(context) else 0)
                }
            }
            layoutParams.width = screenWidth
            // The ribbon height is a third of the width, so a width of 1080 gives 360 (integer
            // division).
            layoutParams.height = screenWidth / 3
            val session = (callback.target as LiveProfileSheet).profileSession
            // For an anchor view or a pad, the ribbon is pulled up by a fifth of its height: a
            // height of 360 gives a topMargin of -72. The same params object is then applied
            // through ViewUtils5.
            if ((session != null && session.isAnchorView) || ServiceLocator.get(IHostPad::class.java).isPad()) {
                layoutParams.topMargin = -(layoutParams.height * 0.2f).toInt()
                val applicableView = (callback.target as LiveProfileSheet).ribbonView
                if (applicableView != null) {
                    ViewUtils5.applyLayoutParams(applicableView, layoutParams)
                }
            } else {
                // Otherwise the height shrinks to 80%, so 360 becomes 288, and no margin change or
                // ViewUtils5 call happens. The focus point is set instead.
                layoutParams.height = (layoutParams.height * 0.8f).toInt()
                val anchor = PointF(0.0f, 0.6f)
                val bitmapView = (callback.target as LiveProfileSheet).ribbonView
                if (bitmapView != null) {
                    // The focus point (0, 0.6) goes on child drawable 2 of the view's hierarchy.
                    // This step is skipped when the hierarchy is null.
                    val hierarchy = bitmapView.hierarchy as ImageHierarchy?
                    if (hierarchy != null) {
                        hierarchy.getChildDrawable(2).setFocusPoint(anchor)
                    }
                }
            }
            val sheet = callback.target as LiveProfileSheet
            // Logging needs the user shown on the sheet. Without one the method returns after the
            // layout work with no event.
            val currentUser: User = sheet.user ?: return
            val viewerSession = sheet.profileSession
            // isOwner compares the session viewer's id with the room owner's id. With no session,
            // no session user or no room, one side is null, and if both are null the comparison
            // yields true.
            val id = if (viewerSession != null) viewerSession.user?.id else null
            val ownerSession = (callback.target as LiveProfileSheet).profileSession
            val room = ownerSession?.room
            val isOwner = id == if (room != null) room.ownerUserId else null
            // A user without border info produces no event. The border info also supplies the
            // optional ribbon log fields below.
            val borderInfo: BorderInfo = BorderInfoUtils.getBorderInfo(currentUser) ?: return
            // The viewed user counts as an anchor when their liveRoomId is non-zero. This decides
            // to_user_type.
            val isAnchor = currentUser.liveRoomId != 0L
            // The event is sampled under the SAMPLE_0 config, so whether it is recorded depends on
            // that setting.
            val event = LiveLog.newSampledEvent("livesdk_privilege_show", LiveLogSampleConfigSetting.SAMPLE_0)
            // user_type describes the viewer through isOwner, while to_user_type describes the
            // viewed user through isAnchor.
            event.putValue(if (isOwner) "anchor" else "user", "user_type")
            event.putValue(if (!isAnchor) "user" else "anchor", "to_user_type")
            event.putValue("profile_card", "privilege_scenario")
            event.putValue("profile_card", "privilege_type")
            event.putValue(UserService.getInstance().user().currentUserId, "user_id")
            event.putValue(currentUser.id, "to_user_id")
            event.putValue(OnlineUserState.onlineUser, "online_user")
            val ribbonLogExtra: PrivilegeLogExtra? = borderInfo.ribbonLogExtra
            // The four privilege id and version fields are attached only when the border info
            // carries ribbon log extras.
            if (ribbonLogExtra != null) {
                event.putValue(ribbonLogExtra.privilege_id, "privilege_id")
                event.putValue(ribbonLogExtra.privilege_order_id, "privilege_order_id")
                event.putValue(ribbonLogExtra.privilege_version, "privilege_version_id")
                event.putValue(ribbonLogExtra.data_version, "data_version_id")
            }
            // Events with reduced fields carry only the action and live type
            if (BuriedFieldReductionSetting.isBuriedField(event.eventName())) {
                // reduceFields runs before the two puts, so action_type and live_type are added
                // after the reduction step. The return keeps the event from also going through the
                // full path below.
                event.reduceFields()
                event.putValue(EnterParams4.actionType(), "action_type")
                event.putValue(EnterParams4.liveType(), "live_type")
                event.appendBaseParams()
                event.sendReduced()
                return
            }
            // On the full path, full params are appended just before sending. The reduced path
            // instead appends base params.
            event.appendFullParams()
            event.send()
        }

        @JvmStatic
        fun onImageLoaded5(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
        }

        @JvmStatic
        fun onImageLoaded6(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
        }

        /**
         * Cases 7, 8 and 9 each reveal one NearbyAvatarModule view once its image has loaded.
         */
        @JvmStatic
        fun onImageLoaded7(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            // setVisibility takes the visibility first; 0 equals View.VISIBLE. A null view value
            // means nothing is shown.
            val view = (callback.target as NearbyAvatarModule).firstAvatarPlaceholder.value
            if (view != null) {
                ViewUtils5.setVisibility(0, view)
            }
        }

        @JvmStatic
        fun onImageLoaded8(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            // Same as case 7, but for the second avatar placeholder.
            val view = (callback.target as NearbyAvatarModule).secondAvatarPlaceholder.value
            if (view != null) {
                ViewUtils5.setVisibility(0, view)
            }
        }

        @JvmStatic
        fun onImageLoaded9(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            // Same pattern again, revealing the self avatar frame.
            val view = (callback.target as NearbyAvatarModule).selfAvatarFrame.value
            if (view != null) {
                ViewUtils5.setVisibility(0, view)
            }
        }

        /**
         * Case 10 records the load-finish time on the feed item the widget shows.
         */
        @JvmStatic
        fun onImageLoaded10(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            // The feed item state and its mTimeStamps may each be null. In either case the write
            // is skipped without error.
            val state = (callback.target as CoverViewVideoAboveWidget).getFeedItemState()
            val timeStamps = state?.mTimeStamps
            timeStamps?.lastTimeMillis = System.currentTimeMillis()
        }

        /**
         * Case 11 logs the real avatar load duration, using the same fields and duration
         * arithmetic as case 3.
         */
        @JvmStatic
        fun onImageLoaded11(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            val room = (callback.target as LiveRoomUserInfoWidget).room
            val startTime = FrameLoadTimer.startTime()
            // A missing room and an unstarted timer are checked together, so either one suppresses
            // the event.
            if (startTime > 0L && room != null) {
                val cost = System.currentTimeMillis() - startTime
                val event = LiveLog.newEvent("livesdk_live_real_avatar_load_duration")
                event.putValue(room.id, "room_id")
                val author = room.author()
                event.putValue(if (author != null) author.id else null, "anchor_id")
                event.putValue(EnterParams4.enterFromMerge(), "enter_from_merge")
                event.putValue(EnterParams4.enterMethod(), "enter_method")
                val config: EnterRoomConfig? = FrameLoadTimer.config
                event.putValue(if (config != null) {
                    val roomsData = config.mRoomsData
                    if (roomsData != null) roomsData.enterType else null
                } else {
                    null
                }, "action_type")
                event.putValue(FrameLoadTimer.roomType(), "room_type")
                event.putValue(cost, "duration_icon")
                // If the event name is listed for field reduction, the fields are reduced and sent
                // reduced. The return stops a second, full send.
                if (BuriedFieldReductionSetting.isBuriedField(event.eventName())) {
                    event.reduceFields()
                    event.sendReduced()
                    return
                }
                event.send()
            }
        }

        /**
         * Case 12 logs the audience avatar load duration at most once per adapter.
         */
        @JvmStatic
        fun onImageLoaded12(
            callback: ImageLoadCallback10,
            width: Int,
            height: Int,
            url: String?
        ) {
            val adapter = callback.target as AudienceAvatarAdapter
            // The load duration is reported only once per adapter
            if (!adapter.avatarLoadReported) {
                // The flag is set before the room and timer checks. If the room is missing or the
                // timer has not started on the first load, later loads for this adapter still
                // never report.
                adapter.avatarLoadReported = true
                // The room is looked up from the adapter's data channel under RoomChannel. A null
                // result skips the event.
                val room = adapter.dataChannel.query(RoomChannel::class.java) as Room?
                if (room != null) {
                    val startTime = FrameLoadTimer.startTime()
                    if (startTime > 0L) {
                        val cost = System.currentTimeMillis() - startTime
                        val event = LiveLog.newEvent("livesdk_live_real_audience_avatar_load_duration")
                        event.putValue(room.id, "room_id")
                        val author = room.author()
                        event.putValue(if (author != null) author.id else null, "anchor_id")
                        event.putValue(EnterParams4.enterFromMerge(), "enter_from_merge")
                        event.putValue(EnterParams4.enterMethod(), "enter_method")
                        val config: EnterRoomConfig? = FrameLoadTimer.config
                        event.putValue(if (config != null) {
                            val roomsData = config.mRoomsData
                            if (roomsData != null) roomsData.enterType else null
                        } else {
                            null
                        }, "action_type")
                        event.putValue(FrameLoadTimer.roomType(), "room_type")
                        event.putValue(cost, "duration_icon")
                        // The reduced or full send choice works as in case 11.
                        if (BuriedFieldReductionSetting.isBuriedField(event.eventName())) {
                            event.reduceFields()
                            event.sendReduced()
                            return
                        }
                        event.send()
                    }
                }
            }
        }

        /**
         * All thirteen animation handlers are empty, so onAnimationSet has no effect for any case.
         */
        @JvmStatic
        fun onAnimationSetNoop0(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop1(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop2(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop3(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop4(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop5(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop6(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop7(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop8(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop9(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop10(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop11(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }

        @JvmStatic
        fun onAnimationSetNoop12(
            callback: ImageLoadCallback10,
            drawable: Animatable?
        ) {
        }
    }

    final override fun onAnimationSet(animatable: Animatable?) {
        // This when has no else branch, so a caseIndex outside 0 to 12 is silently ignored. The
        // same holds for the other three dispatchers.
        when (caseIndex) {
            0 -> onAnimationSetNoop0(this, animatable)
            1 -> onAnimationSetNoop1(this, animatable)
            2 -> onAnimationSetNoop2(this, animatable)
            3 -> onAnimationSetNoop3(this, animatable)
            4 -> onAnimationSetNoop4(this, animatable)
            5 -> onAnimationSetNoop5(this, animatable)
            6 -> onAnimationSetNoop6(this, animatable)
            7 -> onAnimationSetNoop7(this, animatable)
            8 -> onAnimationSetNoop8(this, animatable)
            9 -> onAnimationSetNoop9(this, animatable)
            10 -> onAnimationSetNoop10(this, animatable)
            11 -> onAnimationSetNoop11(this, animatable)
            12 -> onAnimationSetNoop12(this, animatable)
        }
    }

    /**
     * Passes width, height and url through unchanged to the handler for this callback's case.
     */
    final override fun onImageLoaded(width: Int, height: Int, url: String?) {
        when (caseIndex) {
            0 -> onImageLoaded0(this, width, height, url)
            1 -> onImageLoaded1(this, width, height, url)
            2 -> onImageLoaded2(this, width, height, url)
            3 -> onImageLoaded3(this, width, height, url)
            4 -> onImageLoaded4(this, width, height, url)
            5 -> onImageLoaded5(this, width, height, url)
            6 -> onImageLoaded6(this, width, height, url)
            7 -> onImageLoaded7(this, width, height, url)
            8 -> onImageLoaded8(this, width, height, url)
            9 -> onImageLoaded9(this, width, height, url)
            10 -> onImageLoaded10(this, width, height, url)
            11 -> onImageLoaded11(this, width, height, url)
            12 -> onImageLoaded12(this, width, height, url)
        }
    }

    /**
     * Dispatches like the others, but every start handler is empty.
     */
    final override fun onLoadStart() {
        when (caseIndex) {
            0 -> onLoadStart0(this)
            1 -> onLoadStart1(this)
            2 -> onLoadStart2(this)
            3 -> onLoadStart3(this)
            4 -> onLoadStart4(this)
            5 -> onLoadStart5(this)
            6 -> onLoadStart6(this)
            7 -> onLoadStart7(this)
            8 -> onLoadStart8(this)
            9 -> onLoadStart9(this)
            10 -> onLoadStart10(this)
            11 -> onLoadStart11(this)
            12 -> onLoadStart12(this)
        }
    }

    /**
     * Routes the failing url and exception to the per-case failure handler. Only cases 0, 1, 2, 5
     * and 6 act on them.
     */
    final override fun onLoadFailure(url: String?, error: Exception?) {
        when (caseIndex) {
            0 -> onLoadFailure0(this, url, error)
            1 -> onLoadFailure1(this, url, error)
            2 -> onLoadFailure2(this, url, error)
            3 -> onLoadFailure3(this, url, error)
            4 -> onLoadFailure4(this, url, error)
            5 -> onLoadFailure5(this, url, error)
            6 -> onLoadFailure6(this, url, error)
            7 -> onLoadFailure7(this, url, error)
            8 -> onLoadFailure8(this, url, error)
            9 -> onLoadFailure9(this, url, error)
            10 -> onLoadFailure10(this, url, error)
            11 -> onLoadFailure11(this, url, error)
            12 -> onLoadFailure12(this, url, error)
        }
    }
}
