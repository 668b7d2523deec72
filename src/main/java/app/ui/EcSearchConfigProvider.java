/*
 * Exposes the time range and its index held by a report context, reading both fields on every call
 * rather than caching them.
 */
package app.ui;

public final class EcSearchConfigProvider implements TimeRangeProvider {
  public final ReportContext source;

  public EcSearchConfigProvider(ReportContext source) {
    this.source = source;
  }

  @Override
  public final TimeRange11 getRange() {
    return source.timeRange;
  }

  @Override
  public final int getIndex() {
    return source.timeRangeIndex;
  }
}
