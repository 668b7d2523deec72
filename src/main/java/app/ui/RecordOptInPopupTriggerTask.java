/*
 * Background task that stores one popup record and logs its row id. When reporting is enabled both
 * by the caller and by a remote setting, it tracks the event. It also uploads the records stored
 * between the last report time and now, once the configured interval has passed. It returns the
 * list it reported, or an empty list in every other case.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RecordOptInPopupTriggerTask<V> implements Callable<Object> {
   public final PushOptInPopupEventManager manager;
   public final PopupRecord4 popupRecord;
   public final boolean reportEnabled;

   public RecordOptInPopupTriggerTask(PushOptInPopupEventManager manager, PopupRecord4 popupRecord, boolean reportEnabled) {
      this.manager = manager;
      this.popupRecord = popupRecord;
      this.reportEnabled = reportEnabled;
   }

   @Override
   public final Object call() {
      TraceLogger.begin("PushOptInPopupEventManager@77d3.recordOptInPopupTrigger$1");
      // The insert comes before any reporting check, so the record is stored even when reporting
      // is off.
      long rowId = this.manager.getEventDao().insertEvent(this.popupRecord);
      StringBuilder builder = StringBuilderUtils.acquire();
      builder.append("recordOptInPopupTrigger(");
      builder.append(rowId);
      builder.append("): ");
      this.popupRecord.log();
      Unit unit = Unit.INSTANCE;
      StringBuilderUtils.release(builder.append(unit));
      UniAuthLog.logInfo("[Push]");
      List result;
      // Both the constructor flag and the remote setting must be true; the setting defaults to
      // false when it is absent.
      if (this.reportEnabled && SettingsManager.LIZLLL().LIZ("push_guide_intelligent_data_report_open", false)) {
         PushOptInPopupEventManager.trackPopupEvent(this.popupRecord);
         long currentTimeMillis = System.currentTimeMillis();
         // last_reported_ts defaults to 0, so with no stored value the gap is the whole current
         // time and reporting covers everything since time 0.
         long lastReportedTs = ((Keva)PopupLazyHolder.cachedValue.getValue()).getLong("last_reported_ts", 0L);
         // Upload the pending events once the report interval has passed
         if (currentTimeMillis - lastReportedTs >= ((Number)PushPopupEventConfigs.popupLazyC.getValue()).longValue()) {
            UniAuthLog.logInfo("[Push]");
            result = this.manager.getEventDao().loadEventsBetween(lastReportedTs, currentTimeMillis);
            PopupRecordUtils.reportEvents(result);
         } else {
            result = EmptyList2.INSTANCE;
         }
      } else {
         result = EmptyList2.INSTANCE;
      }

      TraceLogger.end("PushOptInPopupEventManager@77d3.recordOptInPopupTrigger$1");
      return result;
   }
}
