/*
 * A panel item that opens the live settings panel and logs a settings event when a share starts.
 * Most of its SharePanelItem answers are fixed values. Every live-service access goes through
 * ServiceManager and quietly skips its step when ILiveOuterService or its LiveService is missing.
 * Label binding, cancel and preview are delegated to ShareActions helpers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class LiveShareAction implements SharePanelItem {
	
	public final Activity activity;
	public final ShareParam shareParam;
	
	public LiveShareAction(Activity activity, ShareParam shareParam) {
		this.activity = activity;
		this.shareParam = shareParam;
	}
	
	@Override
	public boolean isSelected() {
		return false;
	}
	
	@Override
	public String getKey() {
		return "";
	}
	
	@Override
	public int getPriority() {
		return 100;
	}
	
	/**
	 * Uses the live service's "share_setting" value as the weight, or 0 when either service is
	 * unavailable.
	 */
	@Override
	public int getSortWeight() {
		int settingValue = 0;
		ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
		if (iLiveOuterService != null) {
			LiveService liveService = iLiveOuterService.getLiveService ();
			if (liveService != null) {
				settingValue = liveService.getSettingValue ("share_setting");
			}
		}
		return settingValue;
	}
	
	@Override
	public ShareChannelType getShareTarget() {
		return ShareChannelType.ShareButton;
	}
	
	@Override
	public String key() {
		return "share_setting";
	}
	
	@Override
	public String label() {
		return "";
	}
	
	@Override
	public int compareWith(Orientation4 orientation4) {
		return ShareActions.orientationWeight (orientation4);
	}
	
	@Override
	public boolean isVisible() {
		return true;
	}
	
	@Override
	public float getAlpha() {
		return -1;
	}
	
	@Override
	public void bindIcon(ImageView imageView, View view, int i) {
	}
	
	@Override
	public void bindLabel(TextView textView) {
		ShareActions.bindLabel (this, textView);
	}
	
	@Override
	public boolean isEnabledForShare() {
		return false;
	}
	
	@Override
	public boolean isHidden() {
		return false;
	}
	
	@Override
	public void onItemClick(View view, BaseSharePackage baseSharePackage) {
	}
	
	/**
	 * ShareItemAction and ShareChannelAction call this after a tap unless the package intercepts
	 * it, so panel taps on this item reach ShareActions.handleShareClick.
	 */
	@Override
	public void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
		ShareActions.handleShareClick (this, view, baseSharePackage);
	}
	
	@Override
	public void onItemPreview(View view, BaseSharePackage baseSharePackage) {
		ShareActions.previewShare (this, view, baseSharePackage);
	}
	
	@Override
	public void onPrepare() {
	}
	
	@Override
	public void onReset() {
	}
	
	@Override
	public void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
		ShareActions.cancelShare (context, baseSharePackage, this);
	}
	
	@Override
	public void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
	}
	
	/**
	 * Opens the settings panel first, then gathers ids and logs the event. Each step fetches the
	 * service again and checks it for null on its own. A missing service therefore skips the panel
	 * and the log, and leaves the level and user id at 0.
	 */
	@Override
	public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
		FragmentManager manager;
		ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
		if (iLiveOuterService != null) {
			LiveService liveService = iLiveOuterService.getLiveService ();
			if (liveService != null) {
				Activity activity = this.activity;
				// Only a HostActivity supplies a FragmentManager; any other Activity makes
				// openSettingPanel receive null.
				if (activity instanceof HostActivity) {
					HostActivity hostActivity = (HostActivity) activity;
					manager = hostActivity != null ? hostActivity.getSupportFragmentManager () : null;
				} else {
					manager = null;
				}
				liveService.openSettingPanel(manager, this.shareParam);
			}
		}
		User owner;
		long userId = 0;
		Room room = this.shareParam.room;
		// The anchor id is 0 when the room or its owner is null; for example, a share param
		// without a room logs anchor_id 0.
		long id = (room == null || (owner = room.getOwner ()) == null) ? 0 : owner.getId ();
		ILiveOuterService iLiveOuterService2 = ServiceManager.get().getService(ILiveOuterService.class);
		LiveService liveService2 = iLiveOuterService2 != null ? iLiveOuterService2.getLiveService ():null;
		CurrentUser2 currentUser;
		// The user level is 0 when no LiveService is available.
		int userLevel = liveService2 != null ? liveService2.getUserLevel () : 0;
		ILiveOuterService iLiveOuterService3 = ServiceManager.get().getService(ILiveOuterService.class);
		if (iLiveOuterService3 != null) {
			LiveService liveService3 = iLiveOuterService3.getLiveService ();
			if (liveService3 != null) {
				currentUser = liveService3.getCurrentUser ();
				if (currentUser != null) {
					userId = currentUser.getId ();
				}
		 	}
		}
		ILiveOuterService iLiveOuterService4 = ServiceManager.get().getService(ILiveOuterService.class);
		if (iLiveOuterService4 != null) {
			LiveService liveService = iLiveOuterService4.getLiveService ();
			if (liveService != null) {
				// The log is sent only when the event and its log builder are both non-null.
				EventBuilder newEvent = liveService.newEvent("livesdk_live_user_setting");
				if (newEvent != null) {
					EventLogBuilder logBuilder = newEvent.getLogBuilder();
					if (logBuilder != null) {
						
						// Orientation comes from the share package: isPortrait true logs
						// "portrait", otherwise "landscape". The gift flag is always "0".
						logBuilder.putAllParams(_0NwL.LJIIIIZZ(new Pair [] {new Pair<>("room_orientation", baseSharePackage.isPortrait () ? "portrait" : "landscape"), new Pair<>("is_comment_suggested_gift_show", "0")}));
						// The three ids go through putMapEntries as longs, so user_level is
						// widened from int.
						logBuilder.putMapEntries(_0NwL.LJIIIIZZ(new Pair[] {new Pair<>("anchor_id", id), new Pair<>("user_id", userId), new Pair<>("user_level", (long) userLevel)}));
						logBuilder.eventLogger();
					}
				}
			}
		}
	}

	@Override
	public ItemStyle2 getPlatform() {
		return ItemStyle2.NORMAL;
	}

	@Override
	public int getDefaultPosition() {
		return 0;
	}

	@Override
	public boolean isRecommended() {
		return false;
	}

	@Override
	public boolean enable() {
		return true;
	}

	@Override
	public int getIconRes() {
		return R.raw.icon_gear_fill;
	}

	@Override
	public int getTitleRes() {
		return R.raw.icon_2pt_settings_stroke;
	}
	
	/**
	 * enable() always returns true here, so this always returns 0.
	 */
	@Override
	public int getLabelRes() {
		return !enable () ? 1 : 0;
	}
}
