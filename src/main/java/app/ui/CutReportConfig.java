/*
 * Immutable bundle of cut reporting settings: a reporter, the restore source, an on/off flag, an
 * int limit and a pair of string labels.
 */
package app.ui;

import com.ss.android.ugc.cut_reportor_interface.ICutReporter;

import kotlin.Pair;

public final class CutReportConfig {
   public final ICutReporter reporter;
   public final CutSameRestoreSource restoreSource;
   public final boolean enabled;
   public final int limit;
   public final Pair<String, String> labels;

   /**
    * Accepts only a CutReporterImpl but stores it under the ICutReporter type.
    */
   public CutReportConfig(CutReporterImpl reporter, CutSameRestoreSource restoreSource, boolean enabled, int limit, Pair<String, String> labels) {
      this.reporter = reporter;
      this.restoreSource = restoreSource;
      this.enabled = enabled;
      this.limit = limit;
      this.labels = labels;
   }
}
