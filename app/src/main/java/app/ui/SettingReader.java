/*
 * Contract for reading a setting from its type, key and default value.
 */
package app.ui;

public interface SettingReader<T> {
    Object read(Class clazz, String str, Object obj);
}
