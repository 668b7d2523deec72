package app.ui;

/**
 * 空占位类。
 */
public final class SignalingPlaceholder {
}
