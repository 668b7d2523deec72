/*
 * Returns the result of LJI() on the reportable's KClass, or "InputPerfReportable" when that
 * result is null.
 */
package app.ui;

public final class PerfReportableNames {
   public static String getReportName(PerfReportable reportable) {
      String name = ReflectionFactoryHolder.createKClass(reportable.getClass()).LJI();
      return name != null ? name : "InputPerfReportable";
   }
}
