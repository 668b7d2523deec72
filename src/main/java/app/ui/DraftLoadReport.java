/*
 * Collects draft-load results and timings into a flat string map for reporting. toReportMap reads
 * the shared DraftLoadTimings and looks up the draft version through the service registry. It adds
 * the entry source from the pass-through params when they are present.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DraftLoadReport {
   public long loadStartTime;
   public long loadEndTime;
   public Map<String, String> extraFields;
   public PassThroughParams passThroughParams;
   /**
    * Shared timing record whose values are read again on every toReportMap call.
    */
   public final DraftLoadTimings timings;

   public final Map<String, String> toReportMap() {
      ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
      // When the registry or the service is missing, the version is reported as -1.
      DraftVersionService versionService = (DraftVersionService) (registry != null ? registry.getService(DraftVersionService.class) : null);

      // LinkedHashMap keeps the keys in insertion order, so the report lists them in the order
      // they are put.
      HashMap<String, String> report = new LinkedHashMap<>();
      report.put("base_draft_load_result", String.valueOf(this.timings.baseLoadResult));
      report.put("base_draft_version", String.valueOf(versionService != null ? versionService.getDraftVersion() : -1L));
      report.put("force_upgrade", String.valueOf(this.timings.forceUpgrade));
      report.put("ensure_draft_resource_time", String.valueOf(this.timings.ensureResourceTime));
      report.put("ensure_draft_resource_result", String.valueOf(this.timings.ensureResourceResultCode));
      report.put("base_draft_load_time", String.valueOf(this.timings.baseLoadTime));
      PassThroughParams params = this.passThroughParams;
      // ame_enter_from is added only when pass-through params are set; a null ameEnterFrom is
      // stored as a null value.
      if (params != null) {
         report.put("ame_enter_from", params.ameEnterFrom);
      }

      return report;
   }

   public DraftLoadReport(DraftLoadTimings timings) {
      this.timings = timings;
   }
}
