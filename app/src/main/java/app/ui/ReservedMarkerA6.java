package app.ui;

/**
 * 保留标记 A6
 */
public final class ReservedMarkerA6 {
}
