/*
 * Drives a Spark web container's close behaviour from query parameters on its schema.
 * onPostCreated reads the back URL, close jump schema, block URL and seamless-insert flag, and
 * registers per-container state in two static maps keyed by container id. onBackPressed and
 * onFinishWithReason choose between the block URL, the close jump schema and a retention popup.
 * Each close step (pay-in notice, back routing, close report, seamless insert) checks and sets a
 * ContainerState2 flag first, so it does not repeat for that id. Seamless insertion is two-phase:
 * a close or back press sets pendingSeamlessInsert, then jumpSeamlessInsert launches the jump
 * schema and reports the result.
 */
package app.ui;

import listeners.CloseAllClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.bnpl.IBNPLService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.hybrid.retention.PipoRetentionPopupConfig;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.PipoBnplJsbRegisterConfig;
import unnamed.PipoJsbRegisterOptimizeInfo;
import unnamed.PipoJsbRegisterInfoProvider;

public final class PipoContainerCallback implements SparkActivityCallback2 {
   /**
    * Shared by every callback instance; entries are added on post-create and never removed here,
    * so the flags outlive the container's deallocation.
    */
   public static final Map<String, ContainerState2> containerStates = new LinkedHashMap<>();
   /**
    * Weak so the map never keeps a callback alive; the first callback registered for an id stays,
    * and onDeallocated removes the entry.
    */
   public static final Map<String, WeakReference<PipoContainerCallback>> containerRefs = new LinkedHashMap<>();
   /**
    * Hosting activity, used for back routing and the seamless jump; once it is collected, both are
    * skipped.
    */
   public WeakReference<SparkActivity> activityRef;
   /**
    * Request flag consumed by jumpSeamlessInsert, which clears it before launching, so each
    * request launches at most once.
    */
   public boolean pendingSeamlessInsert;
   /**
    * onPreCreate acts only while this is true, and onInitialized clears it only when it runs to
    * the end.
    */
   public boolean pendingInit;
   public String backOpenUrl;
   public String jumpSchemaWhenClose;
   public String blockUrlWhenClose;
   /**
    * True only when pipo_jump_schema_when_close_seamless_insert is exactly "1"; "true" or "yes"
    * leave it false.
    */
   public boolean seamlessInsert;
   public String containerId;
   public String pageUrl;
   /**
    * bdhm_bid and biz are filled in onRecreated and feed the blank-detect event, error reports and
    * the BNPL whitelist check.
    */
   public String bdhmBid;
   public String biz;

   @Override
   public void onPostCreated(SparkActivity activity, Bundle bundle) {
      StringBuilderUtils.buildLog(StringBuilderUtils.newBuilder().append("PIPO Web Container Post Created: ").append(Objects.hash(activity)));

      this.activityRef = new WeakReference<>(activity);

      if (activity.LL != null) {
         String schema = activity.LL.getSchema();
         if (schema != null) {
            // A null result for any of these parameters disables the matching close behaviour,
            // because each later use checks for null and for a valid schema.
            this.backOpenUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "back_open_url");
            this.jumpSchemaWhenClose = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "pipo_jump_schema_when_close");
            this.blockUrlWhenClose = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "pipo_block_url_when_close");
            String seamlessInsert = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "pipo_jump_schema_when_close_seamless_insert");
            this.seamlessInsert = seamlessInsert != null && seamlessInsert.equals("1");
         }
      }

      if (activity.LL != null) {
         String containerId = activity.LL.containerId;
         if (containerId != null) {
            this.containerId = containerId;

            Map<String, ContainerState2> states = containerStates;
            // Only the first callback for an id creates state, so a later callback with the same
            // id shares the flags already set.
            if (!states.containsKey(containerId)) {
               states.put(containerId, new ContainerState2());
            }

            Map<String, WeakReference<PipoContainerCallback>> refs = containerRefs;
            if (!refs.containsKey(containerId)) {
               refs.put(containerId, new WeakReference<>(this));
            }
         }
      }

      // When both the jump schema and the block URL are valid, the listener built with 30 is set
      // after the one built with 29 on the same header.
      if (this.jumpSchemaWhenClose != null && StringUtils2.isValidSchema(this.jumpSchemaWhenClose) && activity.LL != null) {
         HeaderContract header = activity.LL.getService(HeaderContract.class);
         if (header != null) {
            header.setCloseAllClickListener(new CloseAllClickListener(activity, this, 29));
         }
      }

      if (this.blockUrlWhenClose != null && StringUtils2.isValidSchema(this.blockUrlWhenClose) && activity.LL != null) {
         HeaderContract header = activity.LL.getService(HeaderContract.class);
         if (header != null) {
            header.setCloseAllClickListener(new CloseAllClickListener(activity, this, 30));
         }
      }
   }

   @Override
   public void onPreCreate(SparkActivity sparkActivity) {
      // Finishes this activity before creation completes when its schema carries
      // close_pre_pipo_when_app=1 and the setting allows it.
      if (this.pendingInit) {
         try {
            String schemaStr = null;
            if (sparkActivity.LL != null) {
               String schema = sparkActivity.LL.getSchema();
               if (schema != null) {
                  Uri uri = UriParser.parse(schema, "shouldClosePrePipoWhenApp");
                  if (uri != null) {
                     schemaStr = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "close_pre_pipo_when_app");
                  }
               }
            }

            // A missing schema, a parse failure or any value other than "1" leaves the activity
            // running; a thrown error is also reported.
            if (!TextUtils.equals(schemaStr, "1")) {
               return;
            }
         } catch (Throwable err) {
            ErrorReporter22.report(err);
            return;
         }

         SettingsManager.LIZLLL().getClass();
         // The setting defaults to true, so the early finish happens unless it is switched off.
         if (SettingsManager.LIZ("pipo_container_close_prev_when_app", true)) {
            sparkActivity.finish();
         }
      }
   }

   @Override
   public void onRecreated(SparkActivity activity, Bundle savedInstanceState) {
      // pageUrl, bdhm_bid and biz are refreshed on every call, not only when restoring from a
      // bundle.
      if (activity.LL != null) {
         String schema = activity.LL.getSchema();
         if (schema != null) {
            this.pageUrl = schema;
            this.bdhmBid = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "bdhm_bid");
            this.biz = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "biz");
         }
      }

      // A non-null bundle marks a restore, which registers the BNPL bridge classes and reports
      // error 212 with the page URL.
      if (savedInstanceState != null) {
         StringBuilderUtils.buildLog(StringBuilderUtils.newBuilder().append("spark activity ReCreated: ").append(Objects.hash(activity)));
         try {
            PipoJsbRegisterOptimizeInfo info = PipoJsbRegisterInfoProvider.getInfo();
            // With fullOpen every container registers the classes from the BNPL service's LIZLLL;
            // otherwise only containers whose bdhm_bid is in bidWhiteList do, and a null list
            // counts as empty.
            if (info.switch_ && info.enableBnplOpt) {
               PipoBnplJsbRegisterConfig config = info.bnplOptConfig;
               if (config != null) {
                  if (config.fullOpen) {
                     if (PipoBnplPluginChecker.isBnplReady()) {
                        IBNPLService service = ServiceManager.get().getService(IBNPLService.class);
                        for (Class<?> cls : service.LIZLLL()) {
                           BridgeRegistry2.register(cls, null, 6);
                        }
                     }
                  } else {
                     List<String> whitelist = config.bidWhiteList;
                     if (whitelist == null) {
                        whitelist = Collections.emptyList();
                     }
                     if (ListUtils17.contains(whitelist, this.bdhmBid)) {
                        if (PipoBnplPluginChecker.isBnplReady()) {
                           IBNPLService service = ServiceManager.get().getService(IBNPLService.class);
                           for (Class<?> cls : service.LIZLLL()) {
                              BridgeRegistry2.register(cls, null, 6);
                           }
                        }
                     }
                  }
               }
            }
         } catch (Throwable err) {
            // A registration failure is reported but still lets the 212 report below go out.
            ErrorReporter22.report(err);
         }

         StringBuilder sb = StringBuilderUtils.newBuilder().append("spark activity recreated: ").append(this.pageUrl);
         PipoEventReporter2.reportError("212", StringBuilderUtils.buildLog(sb), this.biz, this.bdhmBid);
      }
   }

   @Override
   public void onDeallocated(SparkActivity activity) {
      SettingsManager.LIZLLL().getClass();
      if (SettingsManager.LIZ("pipo_container_show_toast", false)) {
         ToastBuilder6 toast = new ToastBuilder6(activity);
         toast.setMessage("PIPO Web Container Deallocated");
         toast.show();
      }

      // Sends a close report unless onFinishWithReason already marked one for this id; with a null
      // id or no state it always reports.
      if (this.containerId != null && containerStates.containsKey(this.containerId)) {
         ContainerState2 state = containerStates.get(this.containerId);
         if (state == null || !state.closeReported) {
            PipoEventReporter2.reportClose(this.pageUrl, this.containerId, false, true);
         }
      } else {
         PipoEventReporter2.reportClose(this.pageUrl, this.containerId, false, true);
      }

      if (activity.LL != null) {
         String containerId = activity.LL.containerId;
         if (containerId != null) {
            // Only the weak reference is dropped; the ContainerState2 entry stays, so its flags
            // survive.
            containerRefs.remove(containerId);
         }
      }

      // Reset the retention popup session counters
      new PipoRetentionPopupManager();
      SessionStats.sessionCount = 0;
      SessionStats.sessionDuration = 0L;
   }

   @Override
   public Context wrapContext(Context context) {
      return context;
   }

   @Override
   public void onAttach(Activity activity, Context context) {
   }

   @Override
   public void onCreate(SparkActivity sparkActivity, Bundle bundle) {
   }

   @Override
   public void onInitialized(SparkActivity sparkActivity) {
      SettingsManager.LIZLLL().getClass();
      // Blank detection is off by default. Each missing piece (schema, url parameter, fragment,
      // kit view, content view) returns early, which also skips the toast and leaves pendingInit
      // set.
      if (SettingsManager.LIZ("pipo_container_detect_blank_switch", false)) {
         if (sparkActivity.LL == null) {
            return;
         }
         String schema = sparkActivity.LL.getSchema();
         if (schema == null) {
            return;
         }
         String url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "url");
         if (url == null) {
            return;
         }

         String trackingParams = null;
         SparkFragment fragment = sparkActivity.LLJI;
         if (fragment == null || fragment.LLILLIZIL == null) {
            return;
         }
         KitView kitView = fragment.LLILLIZIL.getKitView();
         if (kitView == null) {
            return;
         }
         View contentView = kitView.getContentView();
         if (contentView == null) {
            return;
         }
         // The listener gets the parsed inner url, so its host and path describe the loaded page;
         // if parsing fails, both the URI and the tracking params stay null.
         Uri parsedUri = UriParser.parse(url, "blank_detect");
         if (parsedUri != null) {
            trackingParams = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsedUri, "pipo_additional_tracking_params");
         }
         WebViewMonitor monitor = WebViewMonitorHelper.getInstance();
         MonitorConfig3 config = monitor.buildConfig();
         config.biz = this.biz == null ? "" : this.biz;
         // Monitoring is limited to this one content view, identified by its hash code.
         config.viewIds = new String[]{String.valueOf(contentView.hashCode())};
         config.blankDetectListener = new BlankDetectListener(parsedUri, this, trackingParams);
         monitor.addConfig(config);
      }

      SettingsManager.LIZLLL().getClass();
      if (SettingsManager.LIZ("pipo_container_show_toast", false)) {
         ToastBuilder6 toast = new ToastBuilder6(sparkActivity);
         toast.setMessage("PIPO Web Container Inited");
         toast.show();
      }

      this.pendingInit = false;
   }

   @Override
   public void release() {
   }

   @Override
   public void onFinishWithReason(boolean type) {
      StringBuilderUtils.buildLog(StringBuilderUtils.newBuilder().append("finish ").append(Objects.hash(this)).append(" with reason: ").append(type).append(" to back_url: ").append(this.backOpenUrl));

      // State is found only for a known id; without it both branches return before any close work.
      ContainerState2 state = null;
      if (this.containerId != null && containerStates.containsKey(this.containerId)) {
         state = containerStates.get(this.containerId);
      }

      StringBuilderUtils.buildLog(StringBuilderUtils.newBuilder().append("PIPO Web Container close ").append(type));
      // With true, the pay-in notice and back routing run first; with false, control goes straight
      // to the close report.
      if (type) {
         if (state == null) return;
         if (!state.payInTriggered) {
            state.payInTriggered = true;
            // The listener stored under tts_payin is notified once per container id, because the
            // flag is set before the call.
            ContainerCloseListener payInListener = (ContainerCloseListener) PipoContainerPreloader.closeListeners.get("tts_payin");
            if (payInListener != null) {
               payInListener.onContainerClose();
            }
         }
         if (!state.backRouted) {
            // The flag is set even when routing is skipped for an empty URL or a cleared activity,
            // so a second finish never opens back_open_url.
            state.backRouted = true;
            if (this.backOpenUrl != null && this.backOpenUrl.length() > 0 && this.activityRef != null && this.activityRef.get() != null) {
               SmartRouter.buildRoute(this.activityRef.get(), this.backOpenUrl).open();
            }
         }
      } else {
         if (state == null) {
            return;
         }
      }

      // Marking the close as reported makes onDeallocated skip its own report for this id.
      if (!state.closeReported) {
         state.closeReported = true;
         PipoEventReporter2.reportClose(this.pageUrl, this.containerId, type, false);
      }

      // Requests and launches the insert at once. If onBackPressed already requested it,
      // seamlessInserted is true here, and the pending jump waits for finish().
      if (!state.seamlessInserted && this.jumpSchemaWhenClose != null && StringUtils2.isValidSchema(this.jumpSchemaWhenClose) && this.seamlessInsert) {
         this.pendingSeamlessInsert = true;
         ContainerState2 state2 = containerStates.get(this.containerId);
         if (state2 != null) {
            state2.seamlessInserted = true;
         }
         this.jumpSeamlessInsert();
      }
   }

   @Override
   public void finish() {
      this.jumpSeamlessInsert();
   }

   /**
    * Launches the close jump schema as a new Spark page with an empty animation. It then sends
    * rd_pipo_universal_container_seamless_insert with result 1, or with result 0 and the error
    * message if anything throws. It does nothing unless pendingSeamlessInsert is set, so calls
    * from both finish and onFinishWithReason launch once.
    */
   public void jumpSeamlessInsert() {
      try {
         if (this.pendingSeamlessInsert) {
            this.pendingSeamlessInsert = false;
            try {
               SparkActivity activity = this.activityRef == null ? null : this.activityRef.get();
               // With the activity gone, the launch is skipped, but the result 1 event is still
               // sent.
               if (activity != null) {
                  SparkContext context = new SparkContext();
                  context.LJJLIIIJL(this.jumpSchemaWhenClose == null ? "" : this.jumpSchemaWhenClose);
                  context.LJJJJZ(new EmptyAnimation());
                  context.LJJLI(context.runtimeInfo);
                  new SparkLauncher2(activity, context).launch();
               }

               JSONObject json = new JSONObject();
               json.put("target_schema", this.jumpSchemaWhenClose == null ? "" : this.jumpSchemaWhenClose);
               json.put("result", 1);

               JSONObject providerData = ProviderRegistry3.INSTANCE.getOrCreateProvider(this.containerId == null ? "" : this.containerId).getJsonData();
               // When the provider for the id has JSON data, the event fields are combined with it
               // through ExtensionsKt.merge; a null containerId uses the empty id.
               PipoEventReporter2.sendEvent(PipoEventReporter2.instance, "rd_pipo_universal_container_seamless_insert", providerData != null ? ExtensionsKt.merge(providerData, json) : json);
            } catch (Throwable error) {
               JSONObject json = new JSONObject();

               String msg = error.getMessage();
               if (msg == null) {
                  msg = "";
               }
               json.put("error", msg);
               json.put("result", 0);
               json.put("target_schema", this.jumpSchemaWhenClose == null ? "" : this.jumpSchemaWhenClose);

               JSONObject providerData = ProviderRegistry3.INSTANCE.getOrCreateProvider(this.containerId != null ? this.containerId : "").getJsonData();
               PipoEventReporter2.sendEvent(PipoEventReporter2.instance, "rd_pipo_universal_container_seamless_insert", providerData != null ? ExtensionsKt.merge(providerData, json) : json);
            }
         }
      } catch (Throwable thrown) {
         // An error thrown while sending the failure event, such as a JSONException from put,
         // leaves this method unchecked.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean onBackPressed(SparkActivity activity) {
      StringBuilderUtils.buildLog(StringBuilderUtils.newBuilder().append("onBackPress, back_url_v3: ").append(this.blockUrlWhenClose));
      // A valid block URL is opened and consumes the back press. Otherwise a valid jump schema is
      // either queued for seamless insert or opened, without consuming the press. With neither,
      // the retention popup decides.
      if (this.blockUrlWhenClose != null && StringUtils2.isValidSchema(this.blockUrlWhenClose)) {
         SmartRouter.buildRoute(activity, this.blockUrlWhenClose).open();
         return true;
      } else {
         if (this.jumpSchemaWhenClose != null && StringUtils2.isValidSchema(this.jumpSchemaWhenClose)) {
            // The seamless path only flags the insert; the launch waits for finish() to call
            // jumpSeamlessInsert.
            if (this.seamlessInsert) {
               ContainerState2 state = containerStates.get(this.containerId);
               if (state != null && !state.seamlessInserted) {
                  this.pendingSeamlessInsert = true;
                  ContainerState2 state2 = containerStates.get(this.containerId);
                  if (state2 != null) {
                     state2.seamlessInserted = true;
                  }
               }
               // The press is not consumed, even when an earlier insert means nothing new was
               // queued.
               return false;
            }
            SmartRouter.buildRoute(activity, this.jumpSchemaWhenClose).open();
            return false;
         } else {
            PipoRetentionPopupManager manager = new PipoRetentionPopupManager();
            PipoRetentionPopupConfig config = manager.getPopupConfig(activity.LL);
            // The back press is consumed only when a popup config exists and the popup is actually
            // shown.
            return config != null && manager.showRetentionPopup(activity, config, "back_pressed");
         }
      }
   }

   /**
    * The lifecycle hooks from here to the end do nothing.
    */
   @Override
   public void onStart(SparkActivity sparkActivity) {
   }

   @Override
   public void onResume(SparkActivity sparkActivity) {
   }

   @Override
   public void onPause(SparkActivity sparkActivity) {
   }

   @Override
   public void onStop(SparkActivity sparkActivity) {
   }

   @Override
   public void onFinish(SparkActivity sparkActivity) {
   }

   @Override
   public void onRestart(SparkActivity sparkActivity) {
   }

   @Override
   public void onSaveState(SparkActivity sparkActivity, Bundle bundle) {
   }

   @Override
   public void onFocusChanged(SparkActivity sparkActivity, boolean b) {
   }

   @Override
   public void onDetach(SparkActivity sparkActivity) {
   }

   @Override
   public void onRelease(SparkActivity sparkActivity) {
   }

   @Override
   public void onConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
   }

   @Override
   public void onActivityResult(int i, int i2, Intent intent) {
   }

   @Override
   public void onRequestPermissionsResult(SparkActivity sparkActivity, int i, String[] strings, int[] ints) {
   }

   @Override
   public void onRestoreInstanceState(Bundle bundle) {
   }

   // Rethrows checked exceptions (such as those from JSONObject.put) unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked throwable leave without a throws clause; the
      // declared return value is never produced.
      throw (T) thrown;
   }
}
