package app.ui;

/**
 * Data channel key for the live core service ({@link CaptureEngine}).
 */
public final class LiveCoreServiceKey extends ReadableValueHolder<CaptureEngine> {
}
