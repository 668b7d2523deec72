package app.ui;

/**
 * Where a share starts from: the share button or a long press.
 */
public enum ShareChannelType2 {
    ShareButton, LongPress
}
