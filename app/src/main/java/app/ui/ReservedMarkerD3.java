package app.ui;

/**
 * 保留标记 D3
 */
public final class ReservedMarkerD3 {
}
