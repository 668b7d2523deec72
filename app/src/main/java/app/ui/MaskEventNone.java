/*
 * Singleton marker that extends AbstractMarker rather than MaskEvent, so it does not fit a
 * MaskEvent handler's type.
 */
package app.ui;

public final class MaskEventNone extends AbstractMarker {
    public static final MaskEventNone INSTANCE = new MaskEventNone();
}
