package app.ui;

/**
 * 保留标记 B8
 */
public final class ReservedMarkerB8 {
}
