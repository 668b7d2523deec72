package app.ui;

/**
 * 保留标记 E2
 */
public final class ReservedMarkerE2 {
}
