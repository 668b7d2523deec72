/*
 * Receives the result of a changeMaxPosition request made from the anchor layout settings. On
 * failure it rolls the settings layout back, clears the user-applied flag for requestId on the
 * link session, shows the error and reports the error code through onChangeFailed. On success it
 * posts the layout id and position count on the data channel and may record the layout id in the
 * data holder's seatUserMap. It then asks the contract to update the settings layout and finally
 * runs onComplete. Each contract hook is optional and is skipped when null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.CurrentRealDisplayChannel;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFilterLastLayoutIdMapUpdateByLayoutIdConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSelectFixedMicCountSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChangeMaxPositionCallback implements JoinResultCallback {
	public final LayoutSettingContract contract;
	public final String layoutId;
	/**
	 * Position count posted together with the layout id on success.
	 */
	public final int maxPos;
	public final int displayId;
	/**
	 * May be null. It is forwarded unchanged to requestUpdateSettingLayout.
	 */
	public final Integer sourceIndex;
	public final LayoutCallback settingResult;
	public final Function0<Unit> onComplete;
	/**
	 * Identifies the request whose user-applied flag is reset to false on failure.
	 */
	public final String requestId;

	public ChangeMaxPositionCallback(LayoutSettingContract contract, String layoutId, int maxPos, int displayId, Integer sourceIndex, LayoutCallback settingResult, Function0<Unit> onComplete, String requestId) {
		this.contract = contract;
		this.layoutId = layoutId;
		this.maxPos = maxPos;
		this.displayId = displayId;
		this.sourceIndex = sourceIndex;
		this.settingResult = settingResult;
		this.onComplete = onComplete;
		this.requestId = requestId;
	}

	@Override
	public final void onFail(LinkCoreError linkCoreError, Throwable th) {
		LiveLogger.warn("BaseMultiLiveAnchorSettingView", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("checkChangeMaxPos onFail ").append(linkCoreError)));
		LayoutSettingContract layoutSettingContract = this.contract;
		// Rollback runs first, then the flag reset, then the error display, in that order.
		Function0<Unit> function0 = layoutSettingContract.requestRollbackSettingLayout;
		if (function0 != null) {
			function0.invoke();
		}
		LinkSession linkSession = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
		if (linkSession != null) {
			linkSession.setUserApplied(Boolean.FALSE, this.requestId);
		}
		// The error display is attempted whatever th is. The detailed log below is written only
		// when th is non-null.
		ErrorHandler.showErrorSafe(layoutSettingContract.context, th);
		if (th != null) {
			ErrorLogger.logError("BaseMultiLiveAnchorSettingView", "changeMaxPosition failed,", th);
		}
		// linkCoreError must be non-null whenever onChangeFailed is set, because its error code is
		// read here.
		Function1<Integer, Unit> function1 = layoutSettingContract.onChangeFailed;
		if (function1 != null) {
			function1.invoke(Integer.valueOf(linkCoreError.getErrorCode()));
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		LiveLogger.log("BaseMultiLiveAnchorSettingView", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("checkChangeMaxPos onSuccess ").append(obj)));
		LayoutSettingContract layoutSettingContract = this.contract;
		DataChannel dataChannel = layoutSettingContract.dataChannel;
		if (dataChannel != null) {
			// Posts the pair (layoutId, maxPos). For example, layout "L" with 4 positions posts
			// ("L", 4).
			dataChannel.put(CurrentRealDisplayChannel.class, new Pair<>(this.layoutId, Integer.valueOf(this.maxPos)));
		}
		LayoutSettingContract contract = this.contract;
		String layoutId = this.layoutId;
		// With fixed mic count enabled, remember the last layout id per layout type
		if (LiveSdkMultiGuestSelectFixedMicCountSetting.INSTANCE.enable()
				&& !LinkMicFilterLastLayoutIdMapUpdateByLayoutIdConfig.INSTANCE.isInFilter(layoutId) && layoutId != null) {
			// Only a fixMicNumAction of 0 records anything, and the settings are re-read from the
			// supplier for each check. Layout type 1 stores the id under key 1, and layout type 0
			// stores it under key 2. Any other type, or null settings, stores nothing. seatUserMap
			// must be a ConcurrentHashMap for the casts below.
			Function0<MultiLiveAnchorPanelSettings> anchorPanelSettingsTemp = contract.anchorPanelSettingsTemp;
			if (anchorPanelSettingsTemp != null) {
				MultiLiveAnchorPanelSettings settings = anchorPanelSettingsTemp.invoke();
				if (settings != null && settings.fixMicNumAction == 0) {
					MultiLiveAnchorPanelSettings settings2 = contract.anchorPanelSettingsTemp.invoke();
					if (settings2 == null || settings2.layoutType != 1) {
						MultiLiveAnchorPanelSettings settings3 = contract.anchorPanelSettingsTemp.invoke();
						if (settings3 != null && settings3.layoutType == 0) {
							MultiGuestDataHolder localData = contract.multiGuestDataHolder;
							if (localData != null) {
								Map<Integer, String> map = localData.seatUserMap;
								if (map != null) {
									ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) map;
									Integer valueOf = 2;
									concurrentHashMap.put(valueOf, layoutId);
								}
							}
						}
					} else {
						MultiGuestDataHolder multiGuestDataHolder = contract.multiGuestDataHolder;
						if (multiGuestDataHolder != null) {
							Map<Integer, String> map = multiGuestDataHolder.seatUserMap;
							if (map != null) {
								ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) map;
								Integer valueOf = 1;
								concurrentHashMap.put(valueOf, layoutId);
							}
						}
					}
				}
			}
		}
		// Runs whether or not the layout id was recorded. It forwards displayId, layoutId,
		// sourceIndex and settingResult as given.
		QuadFunction<Integer, String, Integer, LayoutCallback, Unit> requestUpdateSettingLayout = contract.requestUpdateSettingLayout;
		if (requestUpdateSettingLayout != null) {
			requestUpdateSettingLayout.invoke(Integer.valueOf(this.displayId), layoutId, this.sourceIndex, this.settingResult);
		}
		// onComplete runs last, after the update request has been handed to the contract.
		Function0<Unit> function0 = this.onComplete;
		if (function0 != null) {
			function0.invoke();
		}
	}
}
