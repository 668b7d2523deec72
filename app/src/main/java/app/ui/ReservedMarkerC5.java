package app.ui;

/**
 * 保留标记 C5
 */
public final class ReservedMarkerC5 {
}
