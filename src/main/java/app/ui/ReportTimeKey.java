package app.ui;

/**
 * Long holder for the report time; no initial value given.
 */
public final class ReportTimeKey extends ReadableValueHolder<Long> {}
