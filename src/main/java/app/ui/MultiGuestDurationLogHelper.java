/*
 * Measures how long an online multi-guest audience member keeps the camera and the mic on,
 * subtracts the time the app spent in the background, and reports each span as an analytics event.
 * All state is held in static fields. startCameraTimeMills and startMicTimeMills mark when a span
 * began and are 0 when no span is running. The background start and duration pairs add up the
 * backgrounded time inside the current span. onVideoEnableChange and onAudioEnableChange open or
 * close spans when the mute state changes, setAudienceOnline(false) closes any running span, and
 * onEnterBackground and onEnterForeground bracket the background intervals.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.Map;

public final class MultiGuestDurationLogHelper {
	/**
	 * Wall-clock start of the open camera background interval, or 0 when no interval is open.
	 * onEnterBackground sets it and endCameraBackgroundTiming clears it.
	 */
	public static long backgroundCameraStartTimeMills;
	/**
	 * Milliseconds of background time added up over the current camera span. logCameraOnDuration
	 * subtracts it from the reported duration and then resets it to 0.
	 */
	public static long backgroundCameraDuration;
	/**
	 * Mic counterpart of backgroundCameraStartTimeMills, with the same rule that 0 means no
	 * interval is open.
	 */
	public static long backgroundMicStartTimeMills;
	/**
	 * Mic counterpart of backgroundCameraDuration, which logMicOnDuration subtracts and then
	 * resets.
	 */
	public static long backgroundMicDuration;


	// 0 while the camera is off
	public static long startCameraTimeMills;

	// 0 while the mic is off
	public static long startMicTimeMills;
	/**
	 * New spans and new background intervals start only while this is true. setAudienceOnline sets
	 * it.
	 */
	public static boolean isAudienceOnline = false;
	/**
	 * Captured when the audience goes online and sent as guest_invite_type in both duration
	 * events. The camera start event reads EventDispatcher2.getInviteType() instead of this field.
	 */
	public static String guestInviteType = "";

	/**
	 * Closes whichever background intervals are open and adds their length to the background
	 * durations, so a later duration report leaves them out. The end methods log and check the
	 * start again on their own, so these outer checks only skip that extra log line.
	 */
	public static void onEnterForeground() {
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("onEnterForeGround, backgroundStartTimeMills=").append(backgroundCameraStartTimeMills)));
		if (backgroundCameraStartTimeMills > 0) {
			endCameraBackgroundTiming();
		}
		if (backgroundMicStartTimeMills > 0) {
			endMicBackgroundTiming();
		}
	}

	/**
	 * Opens a background interval for a device only when none is open yet (start == 0), the
	 * audience is online and that device is unmuted. The == 0 check keeps a repeated background
	 * call from moving the start forward and losing time. It does not check whether a camera or
	 * mic span is running.
	 */
	public static void onEnterBackground() {
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("onEnterBackGround, backgroundStartTimeMills=").append(backgroundCameraStartTimeMills)
			.append(", isAudienceOnline=").append(isAudienceOnline).append(", isVideoMute=").append(isVideoMuted())));
		if (backgroundCameraStartTimeMills == 0 && isAudienceOnline) {
			if (!isVideoMuted()) {
				backgroundCameraStartTimeMills = System.currentTimeMillis();
				EventBusProvider.getInstance();
				LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("backgroundStartTimeMills, backgroundStartTimeMills=").append(backgroundCameraStartTimeMills)));
			}
		}
		if (backgroundMicStartTimeMills == 0 && isAudienceOnline) {
			MultiGuestDataHolder holder = (MultiGuestDataHolder) LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_DATA_HOLDER");
			// The mic counts as muted according to ViewUtils.isNotTrue applied to the holder's
			// LJIIIZ flag. A missing data holder passes null instead.
			boolean isAudioMute = ViewUtils.isNotTrue(holder != null ? Boolean.valueOf(holder.LJIIIZ) : null);
			if (!isAudioMute) {
				backgroundMicStartTimeMills = System.currentTimeMillis();
				EventBusProvider.getInstance();
				LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("backgroundStartTimeMills, backgroundStartTimeMills=").append(backgroundMicStartTimeMills)));
			}
		}
	}

	/**
	 * Derives the video mute state from the holder's LJIIJ flag through ViewUtils.isNotTrue,
	 * passing null when the data holder service is absent. The background and camera-span logic
	 * both use it.
	 */
	public static boolean isVideoMuted() {
		MultiGuestDataHolder holder = (MultiGuestDataHolder) LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_DATA_HOLDER");
		return ViewUtils.isNotTrue(holder != null ? Boolean.valueOf(holder.LJIIJ) : null);
	}

	/**
	 * Adds now minus the open interval's start to backgroundCameraDuration, then sets the start
	 * back to 0. For example, going to the background at 3000 and returning at 5000 adds 2000.
	 * With no interval open it only logs, so repeated calls add nothing.
	 */
	public static void endCameraBackgroundTiming() {
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("endBackgroundTimeCalculation, backgroundStartTimeMills=").append(backgroundCameraStartTimeMills)));
		if (backgroundCameraStartTimeMills > 0) {
			backgroundCameraDuration += System.currentTimeMillis() - backgroundCameraStartTimeMills;
			EventBusProvider.getInstance();
			LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("endBackgroundTimeCalculation, backgroundDuration=").append(backgroundCameraDuration)));
			backgroundCameraStartTimeMills = 0;
		}
	}

	/**
	 * Mic counterpart of endCameraBackgroundTiming, using the same zero-means-closed rule on
	 * backgroundMicStartTimeMills.
	 */
	public static void endMicBackgroundTiming() {
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("endBackgroundTimeCalculation, backgroundMicStartTimeMills=").append(backgroundMicStartTimeMills)));
		if (backgroundMicStartTimeMills > 0) {
			backgroundMicDuration += System.currentTimeMillis() - backgroundMicStartTimeMills;
			EventBusProvider.getInstance();
			LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("endBackgroundTimeCalculation, backgroundDuration=").append(backgroundMicDuration)));
			backgroundMicStartTimeMills = 0;
		}
	}

	/**
	 * Going online stores the guest invite type, looked up by the current user's id, only when the
	 * located service is a GuestUserManagerHolderImpl. Going offline reports any camera and mic
	 * spans that are still running, so they end when the audience leaves.
	 */
	public static void setAudienceOnline(boolean isOnline) {
		isAudienceOnline = isOnline;
		if (isOnline) {
			Object service = LiveServiceLocator.INSTANCE.findService("MULTI_GUEST_V3_GUEST_USER_MANAGER");
			IGuestUserManager iGuestUserManager = service instanceof GuestUserManagerHolderImpl ? (IGuestUserManager) service : null;
			guestInviteType = String.valueOf(iGuestUserManager != null ? iGuestUserManager.getDisplayName(UserService.getInstance().user().LJIJI().getId()) : null);
		} else {
			EventBusProvider.getInstance();
			LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("tryLogCameraOnDurationWhenGuestLeaveOrVideoMute, startCameraTimeMills=").append(startCameraTimeMills).append(", startMicTimeMills=").append(startMicTimeMills)));
			// Each span is reported only when its start is nonzero. The log methods reset the
			// start to 0, so a second offline call sends no duplicate events.
			if (startCameraTimeMills > 0) {
				logCameraOnDuration();
			}
			if (startMicTimeMills > 0) {
				logMicOnDuration();
			}
		}
	}

	/**
	 * On unmute, while online and with no span running, sends a camera_on_start event carrying
	 * follow status and invite type, then stamps the start time. On mute, ends a running span
	 * through logCameraOnDuration. An unmute while offline or while a span already runs changes
	 * nothing.
	 */
	public static void onVideoEnableChange(String from) {
		boolean isVideoMuted = isVideoMuted();
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("onVideoEnableChange, source=").append(from).append(", isVideoMute=").append(isVideoMuted).append(", isAudienceOnline=").append(isAudienceOnline).append(", startCameraTimeMills=").append(startCameraTimeMills)));
		if (!isVideoMuted) {
			if (isAudienceOnline && startCameraTimeMills == 0) {
				Map hashMap = new HashMap();
				CommonParamsHelper.fillParams(null, hashMap);
				// follow_status falls back to 0 when the room, its owner or the owner's follow
				// info is missing.
				Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomKey.class);
				long followStatus = 0;
				if (room != null) {
					User owner = room.getOwner();
					if (owner != null) {
						FollowInfo followInfo = owner.getFollowInfo();
						if (followInfo != null) {
							followStatus = followInfo.getFollowStatus();
						}
					}
				}
				hashMap.put("follow_status", String.valueOf(followStatus));
				hashMap.put("guest_invite_type", EventDispatcher2.getInviteType());
				EventReporter9.report("livesdk_guest_onstage_camera_on_start", hashMap, null, true);
				startCameraTimeMills = System.currentTimeMillis();
				EventBusProvider.getInstance();
				LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("logCameraOnStart, startCameraTimeMills=").append(startCameraTimeMills)));
			}
		} else if (startCameraTimeMills > 0) {
			logCameraOnDuration();
		}
	}

	/**
	 * First closes any open background interval so background time up to now is subtracted.
	 * Example: start at 1000, background from 3000 to 5000, called at 10000 gives 10000 − 1000 −
	 * 2000 = 7000 ms. setAudienceOnline and onVideoEnableChange call it only when
	 * startCameraTimeMills > 0.
	 */
	public static void logCameraOnDuration() {
		endCameraBackgroundTiming();
		// Wall time since the span began, minus the background time summed for this span.
		long useCameraDuration = (System.currentTimeMillis() - startCameraTimeMills) - backgroundCameraDuration;
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("logCameraOnDuration, startCameraTimeMills=").append(startCameraTimeMills).append(", backgroundDuration=").append(backgroundCameraDuration).append(", useCameraDuration=").append(useCameraDuration)));
		String guestInviteType = MultiGuestDurationLogHelper.guestInviteType;
		Map hashMap = new HashMap();
		CommonParamsHelper.fillParams(null, hashMap);
		Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomKey.class);
		long followStatus = 0;
		if (room != null) {
			User owner = room.getOwner();
			if (owner != null) {
				FollowInfo followInfo = owner.getFollowInfo();
				if (followInfo != null) {
					followStatus = followInfo.getFollowStatus();
				}
			}
		}
		hashMap.put("follow_status", String.valueOf(followStatus));
		hashMap.put("guest_invite_type", guestInviteType);
		hashMap.put("duration", String.valueOf(useCameraDuration));
		// link_id is the current user's linkMicId from the manager's primary state. It falls back
		// to an empty string when the service, state or player entry is missing.
		GuestUserManagerHolderImpl guestUserManagerHolderImpl = (GuestUserManagerHolderImpl) LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_V3_GUEST_USER_MANAGER");
		LinkPlayerList linkPlayerInfo = guestUserManagerHolderImpl != null ? guestUserManagerHolderImpl.getPrimaryState() : null;
		LinkListUser current = linkPlayerInfo != null ? (LinkListUser) linkPlayerInfo.getPlayer(UserService.getInstance().user().getCurrentUserId()) : null;
		String linkId = current != null ? current.linkMicId : null;
		if (linkId == null) {
			linkId = "";
		}
		hashMap.put("link_id", linkId);
		EventReporter9.report("livesdk_guest_onstage_camera_on_duration", hashMap, null, true);
		// Resetting both fields closes the span. endCameraBackgroundTiming above already set the
		// background start to 0.
		startCameraTimeMills = 0;
		backgroundCameraDuration = 0;
	}

	/**
	 * Mic counterpart of onVideoEnableChange, except that unmuting sends no start event and only
	 * stamps startMicTimeMills.
	 */
	public static void onAudioEnableChange(String from) {
		MultiGuestDataHolder holder = (MultiGuestDataHolder) LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_DATA_HOLDER");
		boolean isAudioMute = ViewUtils.isNotTrue(holder != null ? Boolean.valueOf(holder.LJIIIZ) : null);
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("onVideoEnableChange, source=").append(from).append(", isAudioMute=").append(isAudioMute).append(", isAudienceOnline=").append(isAudienceOnline).append(", startMicTimeMills=").append(startMicTimeMills)));
		if (!isAudioMute) {
			if (isAudienceOnline && startMicTimeMills == 0) {
				startMicTimeMills = System.currentTimeMillis();
				EventBusProvider.getInstance();
				LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("logCameraOnStart, startMicTimeMills=").append(startMicTimeMills)));
			}
		} else if (startMicTimeMills > 0) {
			logMicOnDuration();
		}
	}

	/**
	 * Same computation and fields as logCameraOnDuration, using the mic timers, reported as
	 * livesdk_guest_onstage_mic_on_duration.
	 */
	public static void logMicOnDuration() {
		endMicBackgroundTiming();
		long useCameraDuration = (System.currentTimeMillis() - startMicTimeMills) - backgroundMicDuration;
		EventBusProvider.getInstance();
		LogSink.log("MultiGuestCameraOnDurationLogHelper", StringBuilderPool.release(StringBuilderPool.obtain().append("logMicOnDuration, startMicTimeMills=").append(startMicTimeMills).append(", backgroundMicDuration=").append(backgroundMicDuration).append(", useMicDuration=").append(useCameraDuration)));
		String guestInviteType = MultiGuestDurationLogHelper.guestInviteType;
		HashMap linkedHashMap = new HashMap();
		CommonParamsHelper.fillParams(null, linkedHashMap);
		Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomKey.class);
		long followStatus = 0;
		if (room != null) {
			User owner = room.getOwner();
			if (owner != null) {
				FollowInfo followInfo = owner.getFollowInfo();
				if (followInfo != null) {
					followStatus = followInfo.getFollowStatus();
				}
			}
		}
		linkedHashMap.put("follow_status", String.valueOf(followStatus));
		linkedHashMap.put("guest_invite_type", guestInviteType);
		linkedHashMap.put("duration", String.valueOf(useCameraDuration));
		GuestUserManagerHolderImpl guestUserManagerHolderImpl = (GuestUserManagerHolderImpl) LiveServiceLocator.INSTANCE.getService("MULTI_GUEST_V3_GUEST_USER_MANAGER");
		LinkPlayerList linkPlayerInfo = guestUserManagerHolderImpl != null ? guestUserManagerHolderImpl.getPrimaryState() : null;
		LinkListUser current = linkPlayerInfo != null ? (LinkListUser) linkPlayerInfo.getPlayer(UserService.getInstance().user().getCurrentUserId()) : null;
		String linkId = current != null ? current.linkMicId : null;
		if (linkId == null) {
			linkId = "";
		}
		linkedHashMap.put("link_id", linkId);
		EventReporter9.report("livesdk_guest_onstage_mic_on_duration", linkedHashMap, null, true);
		// Clearing the start lets the next unmute in onAudioEnableChange open a new mic span.
		startMicTimeMills = 0;
		backgroundMicDuration = 0;
	}

}
