package app.ui;

/**
 * Empty marker interface; NoInterceptFrameLayout2 implements it without adding any methods.
 */
public interface InterceptMarker {
}
