/*
 * Marks a singer role: not used, main singer or other singer.
 */
package app.ui;

public enum SingerType {
    NO_USE,
    MAIN_SINGER,
    OTHER_SINGER
}
