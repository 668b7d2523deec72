/*
 * Opens the fans-club guide for a guidance type i, first as a routed URI and then as an in-app
 * panel. When a context is present and RechargeRouter handles the URI, nothing else happens.
 * Otherwise the FragmentManager taken from the DataChannel drives the panel: a Lynx dialog through
 * IFansClubService when the setting enables it, or else the service's fragment, given i and map
 * through FansPanelContract, shown as a dialog or as a sheet.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

public final class FansClubGuideLauncher {
  public static final FansClubGuideLauncher instance = new FansClubGuideLauncher();

  public static void openGuide(Context context, DataChannel dataChannel, int i, Map map) {
    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
    newBuilder.append("aweme://webcast_fans_club_guide?enter_from=");
    String str = "back_pack_gift_panel";
    // Only type 16 keeps back_pack_gift_panel; for example i = 3 gives enter_from=fans_club_gift.
    if (i != 16) {
      str = "fans_club_gift";
    }

    newBuilder.append(str);
    Uri parse = UriProtector.parse(StringBuilderUtils.buildString(newBuilder));
    if (context != null) {
      MonitorHolder3.instance.prepare();
      if (RechargeRouter.handleHeartMeTaskUri(context, parse)) {
        return;
      }
    }
    if (dataChannel != null) {
      FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
      if (fragmentManager != null) {
        IFansClubService fansClubService = ServiceLocator26.getService(IFansClubService.class);

        // Fetched with the same entry source as the URI, even when the Lynx branch ends up not
        // using it.
        Fragment fansFragment = fansClubService.getFansFragment(str);
        boolean fansClubLynxJoinDialogEnable = FansClubPanelV2Settings.INSTANCE.isLynxFansClubJoinDialogEnable();
        if (fansClubLynxJoinDialogEnable) {
          if (context != null) {
            IFansClubService fansClubService2 = ServiceLocator26.getService(IFansClubService.class);

            // The Lynx dialog always uses fans_club_gift as its source, whatever i is; with a null
            // context nothing is shown.
            fansClubService2.showFansClubDialog(context, new OpenFansClubPageInfo("fans_club_gift", false, false, null, i, null, null, null, null, 480));
          }
        } else if (fansFragment instanceof FansPanelContract && !fansFragment.isAdded()) {
          if (fansFragment instanceof LiveDialogFragment) {
            LiveDialogFragment dialogFragment = (LiveDialogFragment)fansFragment;
            if (!dialogFragment.isShowing()) {
              FansPanelContract panelContract = (FansPanelContract)fansFragment;
              // Type and extra data are set before showNow so the panel holds them when it
              // appears.
              panelContract.setGuidanceType(i);
              panelContract.setExtraData(map);
              dialogFragment.showNow(fragmentManager, "fans_dialog");
              return;
            }
          }

          // Also reached by a dialog fragment that is already showing; a fragment that is neither
          // kind shows nothing.
          if (fansFragment instanceof LiveSheetFragment) {
            FansPanelContract panelContract = (FansPanelContract)fansFragment;
            panelContract.setGuidanceType(i);
            panelContract.setExtraData(map);
            // The cast throws ClassCastException unless the sheet fragment also implements
            // ChannelListener4.
            FragmentNavigator3.showFragment(fragmentManager, (ChannelListener4)fansFragment, "fans_dialog",  null, 0);
            return;
          }
        }
      }
    }
  }
}
