package app.ui;

/**
 * Has no members, fields or behaviour.
 */
public final class PoiEmptyHolder {
}
