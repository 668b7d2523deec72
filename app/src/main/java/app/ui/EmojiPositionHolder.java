package app.ui;

/**
 * EmojiItemPosition 的伴生类
 */
public final class EmojiPositionHolder {
}
