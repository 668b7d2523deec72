/*
 * Handles taps on two views of a minis page's more panel, reading all of its state from the
 * wrapped MinisFragment at click time. One view opens a share sheet, or the older MinisMorePanel
 * when MinisShareToDMSetting is off. The other is a cancel action: it either exits the page right
 * away or first shows one guidance toast or popup, chosen by scene type, minis type, remote
 * MinisConfigSettings values, and rate limits. Those rate limits are timestamp sets in a key-value
 * repo, which are pruned to a time window and written back on each check. Static fields in
 * ShareFlagHolder stop some popups from repeating within the process, and both branches report the
 * click through MinisEventTracker.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.setting.MinisShareToDMSetting;
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MinisMorePanelClickListener implements View.OnClickListener {
   /**
    * Source of the activity, view model, schema data, page path and exit action for every branch.
    * Nothing is cached here, so each click sees the fragment's current values.
    */
   public final MinisFragment fragment;

   public MinisMorePanelClickListener(MinisFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Dispatches on the clicked view's id. Each path ends in one of three ways: it shows one sheet
    * or popup and returns, it calls exitPage with the capsule exit type, or it returns without
    * showing anything or exiting.
    */
   @Override
   public final void onClick(View view) {
      Activity activity = this.fragment.getCurrentActivity();
      // With no current activity the click is dropped completely: no panel is shown, no event is
      // reported, and the page does not exit.
      if (activity == null) {
         int ignored = OptimizerHelper.blackDenseRegionValue;
         return;
      }
      // The id is boxed so that a null view can become a null id, which ends the click with no
      // further action.
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }
      if (viewId == null) {
         return;
      }
      if (viewId.intValue() == R.id.k4q) {
         int ignored = OptimizerHelper.blackDenseRegionValue;
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("onClickListener, more click, fragment:");
         builder.append(this.fragment);
         StringBuilderUtils.build(builder);
         // With the setting on, a share sheet is shown. With it off, the older panel is built
         // directly from the fragment's fields.
         if (MinisShareToDMSetting.INSTANCE.isEnabled()) {
            shareSheet:
            {
               // In the share-sheet branch, a non-HostActivity activity shows nothing, but the
               // click event below is still reported.
               if (activity instanceof HostActivity) {
                  HostActivity hostActivity = (HostActivity) activity;
                  MinisFragment minisFragment = this.fragment;
                  fallbackSheet:
                  {
                     // Share info is requested only when all of these hold: the page is not
                     // fullscreen, the page is not blocked, the minis is not offline, and the load
                     // error is not the offline-not-available type. If any check fails, control
                     // reaches the locally built fallback sheet.
                     if (!minisFragment.isFullscreen()) {
                        if (!MinisPageHelper.isPageBlocked(minisFragment.viewModel, minisFragment.getPagePath())) {
                           MinisViewModel viewModel = minisFragment.viewModel;
                           if (viewModel != null) {
                              LiveData metaData = viewModel.metaData;
                              if (metaData != null) {
                                 NetworkResponse response = (NetworkResponse) metaData.getValue();
                                 if (response != null) {
                                    MinisMetaResp meta = (MinisMetaResp) response.data;
                                    if (meta != null) {
                                       Integer minisStatus = meta.minisStatus;
                                       // The server status integer is compared against the enum
                                       // ordinal, so this check depends on the declaration order
                                       // of MinisStatus.
                                       int offlineStatus = MinisStatus.MINIS_STATUS_OFFLINE.ordinal();
                                       if (minisStatus != null && minisStatus.intValue() == offlineStatus) {
                                          break fallbackSheet;
                                       }
                                    }
                                 }
                              }
                           }
                           if (minisFragment.loadErrorType != MinisLoadError.ERROR_OFFLINE_NOT_AVAILABLE) {
                              // The callback shows the panel once the requested info arrives.
                              // Breaking out of shareSheet skips the fallback sheet, so only one
                              // sheet is ever opened per tap.
                              MinisShareHelper.requestShareInfo(minisFragment.sparkView, minisFragment.getPagePath(),
                                    minisFragment.viewModel, new SharePanelShowCallback(minisFragment, hostActivity));
                              break shareSheet;
                           }
                        }
                     }
                  }
                  String pnsPageId = ShareSheetPanelFragment._pnsPageId;
                  // enterFrom stays empty when the fragment has no schema data.
                  String enterFrom = "";
                  SchemaParserData enterSchemaData = minisFragment.schemaData;
                  if (enterSchemaData != null) {
                     enterFrom = enterSchemaData.getEnterFrom();
                  }
                  MinisViewModel viewModel = minisFragment.viewModel;
                  SchemaParserData schemaData = minisFragment.schemaData;
                  SparkView sparkView = minisFragment.sparkView;
                  LiveData nameData;
                  NetworkResponse nameResponse;
                  MinisMetaResp nameMeta;
                  String name;
                  // Every link in the chain (view model, LiveData, its current value, the response
                  // data) may be null, and any null yields a null name. Description is resolved
                  // the same way below.
                  if (viewModel != null && (nameData = viewModel.metaData) != null
                        && (nameResponse = (NetworkResponse) nameData.getValue()) != null
                        && (nameMeta = (MinisMetaResp) nameResponse.data) != null) {
                     name = nameMeta.name;
                  } else {
                     name = null;
                  }
                  MinisViewModel descriptionModel = minisFragment.viewModel;
                  LiveData descriptionData;
                  NetworkResponse descriptionResponse;
                  MinisMetaResp descriptionMeta;
                  String description;
                  if (descriptionModel != null && (descriptionData = descriptionModel.metaData) != null
                        && (descriptionResponse = (NetworkResponse) descriptionData.getValue()) != null
                        && (descriptionMeta = (MinisMetaResp) descriptionResponse.data) != null) {
                     description = descriptionMeta.description;
                  } else {
                     description = null;
                  }
                  // The fallback share info carries only the name and description, both taken from
                  // the cached meta response. The other two fields are null.
                  MinisShareInfo shareInfo = new MinisShareInfo(name, description, null, null);
                  Boolean shareFlag = minisFragment.getShareFlag();
                  MinisLoadResult loadResult = minisFragment.loadResult;
                  // When no load result has been recorded, the page is treated as loaded
                  // successfully.
                  Boolean loadSucceeded = loadResult != null ? loadResult.isSuccess() : true;
                  ShareSheetLauncher.show(new ShareSheetShowAction(enterFrom, hostActivity, hostActivity, viewModel,
                        schemaData, sparkView, minisFragment, shareInfo, shareFlag, loadSucceeded));
               }
            }
         } else {
            // Legacy path: the panel receives the fragment's view model, schema data and spark
            // view as they are at this moment.
            MinisFragment minisFragment = this.fragment;
            MinisViewModel viewModel = minisFragment.viewModel;
            SchemaParserData schemaData = minisFragment.schemaData;
            SparkView sparkView = minisFragment.sparkView;
            MinisMorePanel morePanel = new MinisMorePanel((HostActivity) activity, (HostActivity) activity, viewModel,
                  schemaData, sparkView, minisFragment);
            morePanel.showMorePanel();
         }
         // The more click is reported after whichever sheet was chosen, and it is reported even
         // when the share branch showed nothing.
         String pagePath = this.fragment.getPagePath();
         MinisClickAction action = MinisClickAction.CLICK_ON_FOR_MORE_INFORMATION;
         boolean bottomBarFlag = ShareFlagHolder.bottomBarFlag;
         MinisEventTracker.reportMainPageClick(action, bottomBarFlag, pagePath);
      } else if (viewId.intValue() == R.id.k4p) {
         // The cancel click is reported first, before any decision about exiting or showing a
         // popup.
         String pagePath = this.fragment.getPagePath();
         MinisClickAction action = MinisClickAction.CANCEL;
         boolean bottomBarFlag = ShareFlagHolder.bottomBarFlag;
         MinisEventTracker.reportMainPageClick(action, bottomBarFlag, pagePath);
         int ignored = OptimizerHelper.blackDenseRegionValue;
         // With the bottom-bar flag unset the page exits immediately. Every toast and popup
         // decision below requires the flag to be set.
         if (!ShareFlagHolder.bottomBarFlag) {
            this.fragment.exitPage(MinisExitType.CAPSULE, false);
            return;
         }
         SchemaParserData cancelSchemaData = this.fragment.schemaData;
         TiktokMinisQueryParams queryParams;
         String enterFrom;
         // enterFrom falls back to an empty string if the schema data, its query params, or the
         // enterFrom value is missing.
         if (cancelSchemaData == null || (queryParams = cancelSchemaData.tiktokMinisParams) == null
               || (enterFrom = queryParams.enterFrom) == null) {
            enterFrom = "";
         }
         // The bottom-bar toast is considered only when the entry source appears in the configured
         // list. Otherwise control moves on to the minis-type checks.
         boolean bottomBarAllowed = MinisConfigSettings.getMinisConfig().exitBottomBarEnterFromList.contains(enterFrom);
         // These are defaults that apply when the matching config block is absent: the drama
         // lifetime cap is 3, and the game per-window show count is 2.
         int dramaMaxTimes = 3;
         int gameTimes = 2;
         if (bottomBarAllowed) {
            MinisSceneType scene = MinisSceneResolver.resolveScene();
            MinisSceneType sceneV1 = MinisSceneType.V1;
            // Scenes V1 and V2 use the toast path. Any other scene falls through to the minis-type
            // logic. resolveScene is called several times, so its result is expected to stay the
            // same during one click.
            if (scene == sceneV1 || MinisSceneResolver.resolveScene() == MinisSceneType.V2) {
               MinisFragment minisFragment = this.fragment;
               if (MinisSceneResolver.resolveScene() == sceneV1) {
                  // In V1, a single recorded toast click is enough to suppress the toast for good.
                  if (MinisPopupStore.getMinisRepo().getInt("NORMAL_BOTTOM_TOAST_CLICK_COUNT", 0) >= 1) {
                     minisFragment.exitPage(MinisExitType.CAPSULE, false);
                     return;
                  }
                  // Stored show times are decimal strings. Any entry that does not parse as a long
                  // is dropped.
                  Set shownSet = CollectionHelper.copySet(MinisPopupStore.getMinisRepo()
                        .getStringSet("NORMAL_BOTTOM_TOAST_SHOWN_TIMES", EmptyStringSet.INSTANCE));
                  ArrayList parsed = new ArrayList<>();
                  for (String entry : (Set<String>) shownSet) {
                     Long time = NumberParsingJvm.parseLongOrNull(entry);
                     if (time != null) {
                        parsed.add(time);
                     }
                  }
                  ArrayList recent = new ArrayList<>(parsed);
                  // threshold is seven days before now
                  long threshold = System.currentTimeMillis() - 604800000L;
                  MutableListHelper.filterDurationList(recent, new DurationFilterFunction(threshold, 8), true);
                  // The result only sets the list's initial capacity. Every entry that survived
                  // the filter is still copied.
                  int capacity = CollectionSizeHelper.cappedSize(recent, 10);
                  ArrayList stored = new ArrayList<>(capacity);
                  for (Number number : (ArrayList<Number>) recent) {
                     stored.add(String.valueOf(number.longValue()));
                  }
                  Set storedSet = CollectionHelper.toStringSet(stored);
                  // The pruned set is written back before the count check, so expired times are
                  // removed even when the page then exits.
                  MinisPopupStore.getMinisRepo().storeStringSet("NORMAL_BOTTOM_TOAST_SHOWN_TIMES", storedSet);
                  // Three or more toasts inside the seven-day window suppress the toast. With
                  // shows 1, 3 and 6 days ago, the count is 3 and the page exits.
                  if (recent.size() >= 3) {
                     minisFragment.exitPage(MinisExitType.CAPSULE, false);
                     return;
                  }
                  // The set is re-read from the repo rather than taken from recent, then the
                  // current time is appended and stored. This show is therefore counted before the
                  // toast actually appears, even if no activity is found for it below.
                  Set updatedSet = CollectionHelper.copySet(MinisPopupStore.getMinisRepo()
                        .getStringSet("NORMAL_BOTTOM_TOAST_SHOWN_TIMES", EmptyStringSet.INSTANCE));
                  ArrayList updatedParsed = new ArrayList<>();
                  for (String entry : (Set<String>) updatedSet) {
                     Long time = NumberParsingJvm.parseLongOrNull(entry);
                     if (time != null) {
                        updatedParsed.add(time);
                     }
                  }
                  ArrayList updated = new ArrayList<>(updatedParsed);
                  updated.add(Long.valueOf(System.currentTimeMillis()));
                  int updatedCapacity = CollectionSizeHelper.cappedSize(updated, 10);
                  ArrayList updatedStored = new ArrayList<>(updatedCapacity);
                  for (Number number : (ArrayList<Number>) updated) {
                     updatedStored.add(String.valueOf(number.longValue()));
                  }
                  Set updatedStoredSet = CollectionHelper.toStringSet(updatedStored);
                  MinisPopupStore.getMinisRepo().storeStringSet("NORMAL_BOTTOM_TOAST_SHOWN_TIMES", updatedStoredSet);
               } else {
                  // Given the outer condition this branch means V2. Any other scene exits as a
                  // guard.
                  if (MinisSceneResolver.resolveScene() != MinisSceneType.V2) {
                     minisFragment.exitPage(MinisExitType.CAPSULE, false);
                     return;
                  }
                  // V2 stores no timestamps and limits only by click count: three recorded clicks
                  // suppress the toast.
                  if (MinisPopupStore.getMinisRepo().getInt("AGGRESSIVE_BOTTOM_TOAST_CLICK_COUNT", 0) >= 3) {
                     minisFragment.exitPage(MinisExitType.CAPSULE, false);
                     return;
                  }
               }
               Activity toastActivity = null;
               // The toast attaches to the activity resolved from the top of the activity stack,
               // not to the fragment's own activity.
               ScenePageHost topHost = ActivityStack.getTop();
               if (topHost != null) {
                  Activity topActivity = topHost.getHostActivity();
                  if (topActivity != null) {
                     toastActivity = TuxDialogHelper.findActivity(topActivity);
                  }
               }
               // If no activity is found, the method returns without a toast and without exiting
               // the page.
               if (toastActivity != null) {
                  ToastBuilder toast = new ToastBuilder(toastActivity);
                  toast.setThemeRes(R.style.x1);
                  toast.setMessage(toastActivity.getString(R.string.kz7));
                  toast.params.displayType = 4;
                  IconDrawableBuilder icon = new IconDrawableBuilder();
                  icon.iconRes = R.raw.icon_minis;
                  icon.tintAttrRes = R.attr.e5;
                  toast.setIconDrawable(icon);
                  toast.params.subType = 2;
                  String subMessage = toastActivity.getString(R.string.kz6);
                  toast.params.subMessage = subMessage;
                  // The toast lasts 5000 ms and may span activities. It is shown before exitPage
                  // runs, immediately after.
                  toast.setDuration(5000L);
                  toast.setAcrossActivities(true);
                  // The listener holds a reference to the toast it is attached to.
                  RevisitEduBottomBarListener listener = new RevisitEduBottomBarListener(toast);
                  toast.params.listener = listener;
                  toast.show();
                  // Event params are copied from the session's current schema data, not from this
                  // fragment's schema data. extraParams is sent empty.
                  HashMap params = new HashMap<>();
                  HashMap<String, Object> extraParams = new HashMap<>();
                  SchemaParserData currentSchemaData = MinisSession.currentSchemaData;
                  if (currentSchemaData != null) {
                     for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) currentSchemaData.getEventParams()).entrySet()) {
                        params.put(entry.getKey(), entry.getValue());
                     }
                  }
                  EventReporter.reportEvent("tm_revisit_edu_bottom_bar_show", params, extraParams, null);
                  minisFragment.exitPage(MinisExitType.CAPSULE, false);
                  return;
               }
               return;
            }
         }
         // Reached when the bottom bar is not allowed for this entry source, or when the scene is
         // neither V1 nor V2.
         MinisFragment minisFragment = this.fragment;
         // minisType stays null when any link in the meta chain is missing. A null type takes the
         // non-game path.
         Integer minisType = null;
         MinisViewModel viewModel = minisFragment.viewModel;
         if (viewModel != null) {
            LiveData metaData = viewModel.metaData;
            if (metaData != null) {
               NetworkResponse response = (NetworkResponse) metaData.getValue();
               if (response != null) {
                  MinisMetaResp meta = (MinisMetaResp) response.data;
                  if (meta != null) {
                     minisType = meta.minisType;
                  }
               }
            }
         }
         // As with the status check, the stored integer is matched against the enum ordinal, so it
         // depends on the order of MinisType.
         int gameType = MinisType.MINIS_TYPE_GAME.ordinal();
         if (minisType != null && minisType.intValue() == gameType) {
            // For a game in scene V3, the intro sheet is shown at most once per process, and only
            // while games are enabled. Otherwise the page exits.
            if (MinisSceneResolver.resolveScene() == MinisSceneType.V3) {
               if (MinisPopupStore.isGameEnabled() && !ShareFlagHolder.flagThird) {
                  // When the guidance sheet cache is not ready, the page exits instead of showing
                  // the sheet.
                  if (!GuidanceSheetCache.isReady()) {
                     minisFragment.exitPage(MinisExitType.CAPSULE, false);
                     return;
                  }
                  HostActivity hostActivity = minisFragment.getActivity();
                  // A null activity skips the popup, but the flag and the shown record below are
                  // still set. The page does not exit in that case.
                  if (hostActivity != null) {
                     PopupManager.showPopup(new MinisIntroSheetPopup(minisFragment, hostActivity,
                           minisFragment.hideListenerAlt, false), true);
                  }
                  ShareFlagHolder.flagThird = true;
                  MinisPopupStore.recordGuidanceShown();
                  return;
               }
               minisFragment.exitPage(MinisExitType.CAPSULE, false);
               return;
            }
            // Time spent on the page, in milliseconds, measured from the fragment's enter time.
            long stayMillis = System.currentTimeMillis() - minisFragment.pageEnterTime;
            MinisConfigSettings.GamesIntroPopupControl introControl = MinisConfigSettings.getMinisConfig().gameIntroPopupControl;
            introPopup:
            {
               // The configured stay duration is in seconds, with a default of 60. For example, a
               // 90 s stay gives 90000 > 60000, so the intro popup is considered. A 30 s stay
               // skips straight to the add-to-launcher checks.
               if (stayMillis > (introControl != null ? introControl.stayDuration : 60) * 1000) {
                  MinisConfigSettings.GamesIntroPopupControl entryControl = MinisConfigSettings.getMinisConfig().gameIntroPopupControl;
                  // A non-empty block list that contains the entry source skips the intro popup. A
                  // missing control or an empty list puts no restriction on it.
                  if (entryControl != null) {
                     List<String> entryBList = entryControl.entryBList;
                     if (entryBList != null && !entryBList.isEmpty()) {
                        MinisConfigSettings.GamesIntroPopupControl blockControl = MinisConfigSettings.getMinisConfig().gameIntroPopupControl;
                        if (blockControl == null) {
                           break introPopup;
                        }
                        List<String> blockList = blockControl.entryBList;
                        if (blockList == null) {
                           break introPopup;
                        }
                        SchemaParserData entrySchema = minisFragment.schemaData;
                        if (blockList.contains(entrySchema != null ? entrySchema.getEnterFrom() : "")) {
                           break introPopup;
                        }
                     }
                  }
                  // Intro popup show times are pruned to the configured window and written back.
                  // This uses the same parse, filter and store pattern as the toast history.
                  Keva repo = KevaImpl.getRepo("minis_keva", 1);
                  Set shownSet = CollectionHelper.copySet(repo.getStringSet("POPUP_SHOWN_TIMES_KEY", EmptyStringSet.INSTANCE));
                  ArrayList parsed = new ArrayList<>();
                  for (String entry : (Set<String>) shownSet) {
                     Long time = NumberParsingJvm.parseLongOrNull(entry);
                     if (time != null) {
                        parsed.add(time);
                     }
                  }
                  ArrayList recent = new ArrayList<>(parsed);
                  long threshold = System.currentTimeMillis() - MinisPopupStore.introPopupWindowSeconds * 1000;
                  MutableListHelper.filterDurationList(recent, new DurationFilterFunction(threshold, 7), true);
                  int capacity = CollectionSizeHelper.cappedSize(recent, 10);
                  ArrayList stored = new ArrayList<>(capacity);
                  for (Number number : (ArrayList<Number>) recent) {
                     stored.add(String.valueOf(number.longValue()));
                  }
                  repo.storeStringSet("POPUP_SHOWN_TIMES_KEY", CollectionHelper.toStringSet(stored));
                  // The popup shows only when there have been fewer than two shows in the window
                  // and it has not been shown in this process. For example, one show in the window
                  // and an unset flag lets it through.
                  if (recent.size() < 2 && !ShareFlagHolder.introPopupShown) {
                     if (!GuidanceSheetCache.isReady()) {
                        minisFragment.exitPage(MinisExitType.CAPSULE, false);
                        return;
                     }
                     HostActivity hostActivity = minisFragment.getActivity();
                     if (hostActivity != null) {
                        PopupManager.showPopup(new MinisIntroSheetPopup(minisFragment, hostActivity,
                              minisFragment.lifecycleListener, false), true);
                     }
                     ShareFlagHolder.introPopupShown = true;
                     // After showing, the repo is re-read and the current time appended. The next
                     // click in the window will see one more entry.
                     Keva updateRepo = KevaImpl.getRepo("minis_keva", 1);
                     Set updatedSet = CollectionHelper.copySet(updateRepo.getStringSet("POPUP_SHOWN_TIMES_KEY", EmptyStringSet.INSTANCE));
                     ArrayList updatedParsed = new ArrayList<>();
                     for (String entry : (Set<String>) updatedSet) {
                        Long time = NumberParsingJvm.parseLongOrNull(entry);
                        if (time != null) {
                           updatedParsed.add(time);
                        }
                     }
                     ArrayList updated = new ArrayList<>(updatedParsed);
                     updated.add(Long.valueOf(System.currentTimeMillis()));
                     int updatedCapacity = CollectionSizeHelper.cappedSize(updated, 10);
                     ArrayList updatedStored = new ArrayList<>(updatedCapacity);
                     for (Number number : (ArrayList<Number>) updated) {
                        updatedStored.add(String.valueOf(number.longValue()));
                     }
                     updateRepo.storeStringSet("POPUP_SHOWN_TIMES_KEY", CollectionHelper.toStringSet(updatedStored));
                     return;
                  }
               }
            }
            // A game reaches the add-to-launcher checks when the intro popup was not shown. Its
            // entry source must appear in the configured allow list, or the page exits.
            MinisConfigSettings.GamesAddLauncherPopupControl gameLauncherControl = MinisConfigSettings.getMinisConfig().gamesAddLauncherPopupControl;
            if (gameLauncherControl != null) {
               List<String> entryWList = gameLauncherControl.entryWList;
               if (entryWList != null) {
                  SchemaParserData entrySchema = minisFragment.schemaData;
                  if (entryWList.contains(entrySchema != null ? entrySchema.getEnterFrom() : "")) {
                     boolean shortcutSupported = ServiceManager.get().getService(ILauncherShortcutService.class).isShortcutSupported();
                     boolean addToLauncherEnabled = MinisConfigSettings.getMinisConfig().addToLauncherEnabled;
                     Keva repo = KevaImpl.getRepo("minis_keva", 1);
                     // Both repo keys are suffixed with the current client key. Without one, the
                     // suffix is empty and every such minis shares a single counter.
                     String clientKey = MinisSession.getCurrentClientKey();
                     if (clientKey == null) {
                        clientKey = "";
                     }
                     String timesKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                           .append("ADD_TO_SCREEN_POPUP_SHOWN_TIMES_KEY-").append(clientKey));
                     // This is a lifetime total per client key, read here and compared against
                     // maxTimes.
                     int sumTimes = repo.getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                           .append("ADD_TO_SCREEN_POPUP_SHOWN_SUM_TIMES_KEY-").append(clientKey)), 0);
                     MinisConfigSettings.GamesAddLauncherPopupControl maxControl = MinisConfigSettings.getMinisConfig().gamesAddLauncherPopupControl;
                     int maxTimes;
                     // A missing control or a negative maxTimes removes the lifetime cap.
                     if (maxControl == null || (maxTimes = maxControl.maxTimes) < 0) {
                        maxTimes = Integer.MAX_VALUE;
                     }
                     // Below the lifetime cap, the per-window history is pruned and counted next.
                     if (sumTimes < maxTimes) {
                        Set shownSet = CollectionHelper.copySet(repo.getStringSet(timesKey, EmptyStringSet.INSTANCE));
                        ArrayList parsed = new ArrayList<>();
                        for (String entry : (Set<String>) shownSet) {
                           Long time = NumberParsingJvm.parseLongOrNull(entry);
                           if (time != null) {
                              parsed.add(time);
                           }
                        }
                        ArrayList recent = new ArrayList<>(parsed);
                        // The window length comes from MinisPopupStore in seconds and is converted
                        // to milliseconds for the cutoff.
                        long threshold = System.currentTimeMillis() - MinisPopupStore.gameAddPopupWindowSeconds * 1000;
                        MutableListHelper.filterDurationList(recent, new DurationFilterFunction(threshold, 6), true);
                        int capacity = CollectionSizeHelper.cappedSize(recent, 10);
                        ArrayList stored = new ArrayList<>(capacity);
                        for (Number number : (ArrayList<Number>) recent) {
                           stored.add(String.valueOf(number.longValue()));
                        }
                        repo.storeStringSet(timesKey, CollectionHelper.toStringSet(stored));
                        MinisConfigSettings.GamesAddLauncherPopupControl timesControl = MinisConfigSettings.getMinisConfig().gamesAddLauncherPopupControl;
                        // A configured times value replaces the default of 2, and a negative value
                        // makes it unlimited.
                        if (timesControl != null) {
                           gameTimes = timesControl.times;
                           if (gameTimes < 0) {
                              gameTimes = Integer.MAX_VALUE;
                           }
                        }
                        // The popup needs fewer shows in the window than the limit. With the
                        // default of 2, one recent show still allows it.
                        if (recent.size() < gameTimes) {
                           List shownKeys = ShareFlagHolder.gameAddedClientKeys;
                           // Four conditions are required: the client key was not already offered
                           // the popup in this process, launcher shortcuts are supported, and
                           // adding to the launcher is enabled in config.
                           if (!CollectionHelper.containsItem(shownKeys, minisFragment.getClientKey()) && shortcutSupported && addToLauncherEnabled) {
                              HostActivity hostActivity = minisFragment.getActivity();
                              if (hostActivity != null) {
                                 // If the shortcut is already pinned there is nothing to offer, so
                                 // the page exits.
                                 if (MinisShortcutHelper.isShortcutPinned()) {
                                    minisFragment.exitPage(MinisExitType.CAPSULE, false);
                                    return;
                                 }
                                 PopupManager.showPopup(new MinisGameAddDesktopPopup(minisFragment, hostActivity,
                                       minisFragment.showCallback), true);
                                 // The client key is remembered in the process-wide list so the
                                 // same minis is not offered again this session.
                                 String fragmentClientKey = minisFragment.getClientKey();
                                 if (fragmentClientKey != null) {
                                    ((ArrayList) shownKeys).add(fragmentClientKey);
                                 }
                                 MinisPopupStore.recordAddToScreenPopup();
                                 return;
                              }
                              // A null activity returns without showing the popup and without
                              // exiting.
                              return;
                           }
                        }
                     }
                     // Any failed cap, window or eligibility check on an allowed entry source ends
                     // in exit.
                     minisFragment.exitPage(MinisExitType.CAPSULE, false);
                     return;
                  }
               }
            }
            minisFragment.exitPage(MinisExitType.CAPSULE, false);
            return;
         }
         // Non-game minis use the drama control with the same structure as the game path. The
         // differences are the defaults: a missing control caps the lifetime total at 3, and the
         // per-window count at 1.
         MinisConfigSettings.DramaAddLauncherPopupControl dramaLauncherControl = MinisConfigSettings.getMinisConfig().dramaAddLauncherPopupControl;
         if (dramaLauncherControl != null) {
            List<String> entryWList = dramaLauncherControl.entryWList;
            if (entryWList != null) {
               SchemaParserData entrySchema = minisFragment.schemaData;
               if (entryWList.contains(entrySchema != null ? entrySchema.getEnterFrom() : "")) {
                  boolean shortcutSupported = ServiceManager.get().getService(ILauncherShortcutService.class).isShortcutSupported();
                  boolean addToLauncherEnabled = MinisConfigSettings.getMinisConfig().addToLauncherEnabled;
                  Keva repo = KevaImpl.getRepo("minis_keva", 1);
                  String clientKey = "";
                  String currentClientKey = MinisSession.getCurrentClientKey();
                  if (currentClientKey != null) {
                     clientKey = currentClientKey;
                  }
                  String timesKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("ADD_TO_SCREEN_POPUP_SHOWN_TIMES_KEY-").append(clientKey));
                  int sumTimes = repo.getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("ADD_TO_SCREEN_POPUP_SHOWN_SUM_TIMES_KEY-").append(clientKey)), 0);
                  // A negative configured maxTimes removes the lifetime cap. A missing control
                  // keeps the default of 3.
                  MinisConfigSettings.DramaAddLauncherPopupControl maxControl = MinisConfigSettings.getMinisConfig().dramaAddLauncherPopupControl;
                  if (maxControl != null) {
                     dramaMaxTimes = maxControl.maxTimes;
                     if (dramaMaxTimes < 0) {
                        dramaMaxTimes = Integer.MAX_VALUE;
                     }
                  }
                  if (sumTimes < dramaMaxTimes) {
                     Set shownSet = CollectionHelper.copySet(repo.getStringSet(timesKey, EmptyStringSet.INSTANCE));
                     ArrayList parsed = new ArrayList<>();
                     for (String entry : (Set<String>) shownSet) {
                        Long time = NumberParsingJvm.parseLongOrNull(entry);
                        if (time != null) {
                           parsed.add(time);
                        }
                     }
                     ArrayList recent = new ArrayList<>(parsed);
                     // The drama window has its own length, but it shares the timestamp key with
                     // the game popup for the same client key.
                     long threshold = System.currentTimeMillis() - MinisPopupStore.dramaAddPopupWindowSeconds * 1000;
                     MutableListHelper.filterDurationList(recent, new DurationFilterFunction(threshold, 5), true);
                     int capacity = CollectionSizeHelper.cappedSize(recent, 10);
                     ArrayList stored = new ArrayList<>(capacity);
                     for (Number number : (ArrayList<Number>) recent) {
                        stored.add(String.valueOf(number.longValue()));
                     }
                     repo.storeStringSet(timesKey, CollectionHelper.toStringSet(stored));
                     MinisConfigSettings.DramaAddLauncherPopupControl timesControl = MinisConfigSettings.getMinisConfig().dramaAddLauncherPopupControl;
                     int times;
                     // A missing control allows one show per window, and a negative value makes it
                     // unlimited.
                     if (timesControl != null) {
                        times = timesControl.times;
                        if (times < 0) {
                           times = Integer.MAX_VALUE;
                        }
                     } else {
                        times = 1;
                     }
                     if (recent.size() < times) {
                        List shownKeys = ShareFlagHolder.dramaAddedClientKeys;
                        // Eligibility is tracked per client key in a separate process-wide list
                        // from the game one.
                        if (!CollectionHelper.containsItem(shownKeys, minisFragment.getClientKey()) && shortcutSupported && addToLauncherEnabled) {
                           HostActivity hostActivity = minisFragment.getActivity();
                           if (hostActivity != null) {
                              if (MinisShortcutHelper.isShortcutPinned()) {
                                 minisFragment.exitPage(MinisExitType.CAPSULE, false);
                                 return;
                              }
                              PopupManager.showPopup(new MinisGameAddDesktopPopup(minisFragment, hostActivity,
                                    minisFragment.showCallback), true);
                              String fragmentClientKey = minisFragment.getClientKey();
                              if (fragmentClientKey != null) {
                                 ((ArrayList) shownKeys).add(fragmentClientKey);
                              }
                              MinisPopupStore.recordAddToScreenPopup();
                              return;
                           }
                           // A null activity returns without a popup and without exiting.
                           return;
                        }
                     }
                  }
                  // An allowed entry source that fails any cap or eligibility check exits here.
                  minisFragment.exitPage(MinisExitType.CAPSULE, false);
                  return;
               }
            }
         }
         // A non-game in scene V3 gets the same once-per-process intro sheet as a game, but the
         // popup is created with the last flag set to true.
         if (MinisSceneResolver.resolveScene() == MinisSceneType.V3) {
            if (MinisPopupStore.isGameEnabled() && !ShareFlagHolder.flagThird) {
               if (!GuidanceSheetCache.isReady()) {
                  minisFragment.exitPage(MinisExitType.CAPSULE, false);
                  return;
               }
               HostActivity hostActivity = minisFragment.getActivity();
               if (hostActivity != null) {
                  PopupManager.showPopup(new MinisIntroSheetPopup(minisFragment, hostActivity,
                        minisFragment.hideListenerAlt, true), true);
               }
               ShareFlagHolder.flagThird = true;
               MinisPopupStore.recordGuidanceShown();
               return;
            }
            minisFragment.exitPage(MinisExitType.CAPSULE, false);
            return;
         }
         // Outside V3, a stored value of 1 for this key means the intro sheet was already shown,
         // so the page exits. This code only reads the key and never sets it.
         if (MinisPopupStore.getMinisRepo().getInt("TTKMinisIntroSheetShownKey", 0) == 1) {
            minisFragment.exitPage(MinisExitType.CAPSULE, false);
            return;
         }
         // When the guidance sheet cache is not ready, the page exits instead of showing the
         // sheet.
         if (!GuidanceSheetCache.isReady()) {
            minisFragment.exitPage(MinisExitType.CAPSULE, false);
            return;
         }
         HostActivity hostActivity = minisFragment.getActivity();
         // A null activity shows nothing, and the page stays open.
         if (hostActivity != null) {
            PopupManager.showPopup(new MinisIntroSheetPopup(minisFragment, hostActivity,
                  minisFragment.lifecycleListener, true), true);
         }
      }
   }
}
