/*
 * Reports how the previous process ended while a co-host session was recorded in key-value repos.
 * On API 30 and up it fetches the newest historical exit record from ActivityManager. When a
 * battle id was saved, it logs a finish or abnormal-exit event through GiftLogDispatcher, with
 * readable reason and sub-reason labels and a snapshot of saved session values. When co-host
 * resume is enabled, it stores the exit timestamp on GiftLogDispatcher, triggers any pending
 * leave, kick, end or cancel reports, and logs a timing event.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.keva.Keva;

import org.json.JSONObject;

import java.util.List;

public final class AppExitReporter {
   public static void reportAppExit() {
      Keva cohostRepo = Keva.getRepo("live_cohost");
      // A channel_id of 0, which is also the default when the key is absent, means no session was
      // recorded, so nothing is reported.
      if (cohostRepo.getLong("channel_id", 0L) == 0L) {
         return;
      } else {
         IHostAppContext appContext = ServiceLocator12.getService(IHostAppContext.class);
         ActivityManager am = null;
         Context context = null;
         // The ActivityManager comes from the host app context that ServiceLocator12 returns, and
         // it stays null when that service or its context is missing.
         if (appContext != null) {
            context = appContext.context();
            if (context != null) {
               am = (ActivityManager)ViewUtils2.getSystemService(context, "activity");
            } else {
               am = null;
            }
         }

         ApplicationExitInfo exitInfo = null;
         // getHistoricalProcessExitReasons exists from API 30. Passing pid 0 and a limit of 1 asks
         // for only the newest record for this package. If am or context is null, or the call
         // fails, the Throwable catch leaves exitInfo null, and both blocks below are then
         // skipped.
         if (Build.VERSION.SDK_INT >= 30) {
            try {
               List<ApplicationExitInfo> exitReasons = am.getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
               exitInfo = ListUtils10.firstOrNull(exitReasons);
            } catch (Throwable ignored) {
            }

            if (exitInfo != null) {
               // A battle id of 0 means no battle was recorded, so the finish and abnormal-exit
               // events are skipped, while the timing block further down still runs.
               long battleId = Keva.getRepo("live_match").getLong("battle_id", 0L);
               if (battleId != 0L) {
                  GiftLogDispatcher dispatcher = GiftLogDispatcher.INSTANCE;
                  exitInfo.getDescription();
                  int reason = exitInfo.getReason();
                  // The sub-reason is read through FragmentReflector rather than directly from
                  // exitInfo, and it may be null, in which case its label stays UNKNOWN.
                  Integer subReason = (Integer)FragmentReflector.getSubReason(exitInfo);
                  exitInfo.getProcessName();
                  // Both the finish event and the abnormal-exit event carry this snapshot from the
                  // live_match repo, with missing keys falling back to 0, false or an empty
                  // string.
                  JSONObject jsonObject = new JSONObject();
                  Keva matchRepo = Keva.getRepo("live_match");
                  JsonHelper.putLong("battle_id", battleId, jsonObject);
                  JsonHelper.putString("uid_list", matchRepo.getString("uid_list", ""), jsonObject);
                  JsonHelper.putLong("channel_id", matchRepo.getLong("channel_id", 0L), jsonObject);
                  JsonHelper.putLong("current_user_id", matchRepo.getLong("current_user_id", 0L), jsonObject);
                  JsonHelper.putLong("current_anchor_id", matchRepo.getLong("current_anchor_id", 0L), jsonObject);
                  JsonHelper.putLong("room_id", matchRepo.getLong("room_id", 0L), jsonObject);
                  JsonHelper.putInt(matchRepo.getInt("linked_count", 0), "linked_count", jsonObject);
                  JsonHelper.putBoolean(jsonObject, "is_background", matchRepo.getBoolean("is_background", false));
                  JsonHelper.putString("link_mic_id", matchRepo.getString("link_mic_id", ""), jsonObject);
                  JsonHelper.putString("match_type", matchRepo.getString("match_type", ""), jsonObject);
                  // Reasons 1, 10 and 11 are exits the app or the user initiated
                  if (reason != 1 && reason != 10 && reason != 11) {
                     String subReasonStr = "UNKNOWN";
                     String eventName;
                     // Turns the ApplicationExitInfo reason code into a label. For example, reason
                     // 6 becomes ANR, and any code outside 1 to 13 becomes UNKNOWN.
                     switch (reason) {
                        case 1:
                           eventName = "EXIT_SELF";
                           break;
                        case 2:
                           eventName = "SIGNALED";
                           break;
                        case 3:
                           eventName = "LOW_MEMORY";
                           break;
                        case 4:
                           eventName = "APP CRASH(EXCEPTION)";
                           break;
                        case 5:
                           eventName = "APP CRASH(NATIVE)";
                           break;
                        case 6:
                           eventName = "ANR";
                           break;
                        case 7:
                           eventName = "INITIALIZATION FAILURE";
                           break;
                        case 8:
                           eventName = "PERMISSION CHANGE";
                           break;
                        case 9:
                           eventName = "EXCESSIVE RESOURCE USAGE";
                           break;
                        case 10:
                           eventName = "USER REQUESTED";
                           break;
                        case 11:
                           eventName = "USER STOPPED";
                           break;
                        case 12:
                           eventName = "DEPENDENCY DIED";
                           break;
                        case 13:
                           eventName = "OTHER KILLS BY SYSTEM";
                           break;
                        default:
                           eventName = "UNKNOWN";
                     }

                     JsonHelper.putString("app_exit_reason", eventName, jsonObject);
                     // Each known sub-reason code maps to its SUBREASON_ label, and a code with no
                     // branch, such as 0 or anything above 20, keeps UNKNOWN.
                     if (subReason != null) {
                        if (subReason == 1) {
                           subReasonStr = "SUBREASON_WAIT_FOR_DEBUGGER";
                        } else if (subReason == 2) {
                           subReasonStr = "SUBREASON_TOO_MANY_CACHED";
                        } else if (subReason == 3) {
                           subReasonStr = "SUBREASON_TOO_MANY_EMPTY";
                        } else if (subReason == 4) {
                           subReasonStr = "SUBREASON_TRIM_EMPTY";
                        } else if (subReason == 5) {
                           subReasonStr = "SUBREASON_LARGE_CACHED";
                        } else if (subReason == 6) {
                           subReasonStr = "SUBREASON_MEMORY_PRESSURE";
                        } else if (subReason == 7) {
                           subReasonStr = "SUBREASON_EXCESSIVE_CPU";
                        } else if (subReason == 8) {
                           subReasonStr = "SUBREASON_SYSTEM_UPDATE_DONE";
                        } else if (subReason == 9) {
                           subReasonStr = "SUBREASON_KILL_ALL_FG";
                        } else if (subReason == 10) {
                           subReasonStr = "SUBREASON_KILL_ALL_BG_EXCEPT";
                        } else if (subReason == 11) {
                           subReasonStr = "SUBREASON_KILL_UID";
                        } else if (subReason == 12) {
                           subReasonStr = "SUBREASON_KILL_PID";
                        } else if (subReason == 13) {
                           subReasonStr = "SUBREASON_INVALID_START";
                        } else if (subReason == 15) {
                           subReasonStr = "SUBREASON_IMPERCEPTIBLE";
                        } else if (subReason == 16) {
                           subReasonStr = "SUBREASON_REMOVE_LRU";
                        } else if (subReason == 17) {
                           subReasonStr = "SUBREASON_ISOLATED_NOT_NEEDED";
                        } else if (subReason == 18) {
                           subReasonStr = "SUBREASON_CACHED_IDLE_FORCED_APP_STANDBY";
                        } else if (subReason == 19) {
                           subReasonStr = "SUBREASON_FREEZER_BINDER_IOCTL";
                        } else if (subReason == 20) {
                           subReasonStr = "SUBREASON_FREEZER_BINDER_TRANSACTION";
                        }
                     }

                     JsonHelper.putString("app_exit_sub_reason", subReasonStr, jsonObject);
                     JsonHelper.putInt(0, "other_exit_reason", jsonObject);
                     // An abnormal exit is logged as app_abnormal_exit with the reason, sub-reason
                     // and other_exit_reason 0. The three excluded reasons instead log
                     // positive_finish_battle with the same snapshot and no reason fields.
                     GiftLogDispatcher.logEvent(dispatcher, "app_abnormal_exit", jsonObject, 4);
                  } else {
                     GiftLogDispatcher.logEvent(dispatcher, "positive_finish_battle", jsonObject, 4);
                  }

                  // The flush runs once, after whichever of the two events was logged.
                  GiftLogDispatcher.flush();
               }

               // This block depends only on an exit record existing and the setting being on, not
               // on the battle id. The cost is the time from the recorded exit to now: an exit at
               // 1,000 ms and a report at 6,000 ms give a cost of 5000.
               if (LiveCohostEnableMatchResumeSetting.INSTANCE.isEnableCoHostResume()) {
                  GiftLogDispatcher dispatcher = GiftLogDispatcher.INSTANCE;
                  long exitTimestamp = GiftLogDispatcher.pendingExitTimestamp = exitInfo.getTimestamp();
                  GiftLogDispatcher.reportTime = System.currentTimeMillis();
                  JSONObject timingJson = new JSONObject();
                  JsonHelper.putInt(1, "is_app_exit", timingJson);
                  JsonHelper.putLong("cost", GiftLogDispatcher.reportTime - exitTimestamp, timingJson);
                  // pendingExitTimestamp and reportTime are assigned before any of these calls.
                  // Each of the four pending reports runs only when its stored time is nonzero.
                  if (GiftLogDispatcher.pendingLeaveTime != 0L) {
                     dispatcher.reportLeave();
                  }

                  if (GiftLogDispatcher.pendingKickTime != 0L) {
                     dispatcher.reportKick();
                  }

                  if (GiftLogDispatcher.pendingEndTime != 0L) {
                     dispatcher.reportEnd();
                  }

                  if (GiftLogDispatcher.pendingCancelTime != 0L) {
                     dispatcher.reportCancel();
                  }

                  // The timing event is logged last, after any pending reports have been
                  // triggered.
                  GiftLogDispatcher.logEvent(dispatcher, "battle_finished_timing", timingJson, 12);
               }
            }
         }

      }
   }
}
