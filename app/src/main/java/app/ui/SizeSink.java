/*
 * Empty marker type for SizeWindow's sink; SizeReportSink implements it.
 */
package app.ui;

public interface SizeSink {}
