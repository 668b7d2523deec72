/*
 * Destination for a logged event, passed as the first argument of
 * ExternalLinkCallback.onLogResult.
 */
package app.ui;

public enum ReportTarget2 {
   MONITOR,
   APP_LOG,
   BOTH;
}
