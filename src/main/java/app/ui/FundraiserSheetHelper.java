/*
 * Static helpers around the fundraiser share sheet: finding the current host activity, dismissing
 * the sheet, logging events with shared parameters, and launching the recorder for a direct shoot.
 * openDirectRecord logs a click, dismisses the sheet, then builds a RecordConfig and hands it to
 * the main record service for the top activity. Events merge commonParams first and per-call
 * values second, so a per-call key overrides a common one.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.main.IMainPageFragment;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;

public final class FundraiserSheetHelper {
   public static final FundraiserSheetHelper INSTANCE = new FundraiserSheetHelper();
   /**
    * Keeps keys in insertion order and drops duplicates.
    */
   public static final Set<String> shownKeys = new LinkedHashSet<>();
   /**
    * Parameters added to every event from trackEvent; when null, only the per-call map is sent.
    */
   public static Map<String, String> commonParams;

   public static void dismissSheet() {
      HostActivity activity = findHostActivity();
      Fragment fragment = null;
      if (activity != null) {
         FragmentManager manager = activity.getSupportFragmentManager();
         if (manager != null) {
            fragment = manager.findFragmentByTag("FundraiserShareSheet");
         }
      }

      if (fragment instanceof TuxSheet) {
         ((DialogFragment) fragment).dismiss();
      }

      // The fundraiser service is told the sheet was dismissed even when no sheet fragment was
      // found.
      ComplianceServiceProvider.getFundraiserService().onSheetDismissed();
   }

   public static HostActivity findHostActivity() {
      ScenePageHost host = ActivityStack2.getCurrentHost();
      // Activity-backed hosts give their activity directly; fragment hosts give the fragment's
      // activity, and any other or missing host yields null.
      if (host instanceof ActivityContext2) {
         return ((ActivityContext2) host).activity;
      } else if (host instanceof FragmentHost6) {
         Fragment fragment = ((FragmentHost6) host).fragment;
         if (fragment != null) {
            return fragment.getActivity();
         }
      }
      return null;
   }

   public static void openDirectRecord(String enterMethod) {
      trackEvent("fundraiser_amplification_sheet_click", MapFactory.mapOf(new Pair<>("action", "post")));
      dismissSheet();
      ScenePageHost host = ActivityStack2.getTopHost();
      Activity activity;
      if (host != null) {
         activity = host.getActivity();
      } else {
         activity = null;
      }

      String pageTag = ServiceManager.get().getService(IMainPageFragment.class).getPageTag();
      RecordConfig.Builder builder = new RecordConfig.Builder();
      // Each launch gets a fresh random creation id.
      builder.creationId(UUID.randomUUID().toString());
      builder.shootWay("direct_shoot");
      builder.groupId(EnterFromHolder3.groupId);
      builder.enterFrom("amplify_fundraiser");
      builder.enterMethod(enterMethod);
      builder.fromMain(true);
      builder.startRecordTime(System.currentTimeMillis());
      builder.shootExtraData(new ShootExtraData(pageTag, "", 0, false, "", null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false));
      // Without a top activity the config is built but nothing is launched; the click event and
      // sheet dismissal have already happened.
      if (activity != null) {
         ServiceManager.get().getService(IExternalService.class).asyncServiceForMainRecordService(activity, "direct_shoot", new RecordServiceCallback(activity, builder));
      }
   }

   public static void trackEvent(String event, Map extraParams) {
      Map params = new LinkedHashMap<>();
      Map<String, String> common = commonParams;
      if (common != null) {
         params.putAll(common);
      }

      if (extraParams != null) {
         params.putAll(extraParams);
      }

      EventTracker43.trackEventAll(event, params);
   }
}
