/*
 * Immutable value of two strings and an int, set once by the constructor and read through public
 * final fields.
 */
package app.ui;

/**
 * 两个字符串与一个整数的组合
 */
public final class TagInfo3 {

    public final String key;

    public final String value;

    public final int code;

    public TagInfo3(String key, String value, int code) {
        this.key = key;
        this.value = value;
        this.code = code;
    }
}
