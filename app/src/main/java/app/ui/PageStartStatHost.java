/*
 * Empty final class; PageStartTimeReportTask only dereferences it as a null check.
 */
package app.ui;

public final class PageStartStatHost {
}
