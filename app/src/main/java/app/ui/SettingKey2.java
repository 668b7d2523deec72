/*
 * Annotation type with one required string element, value, and no other members.
 */
package app.ui;

public @interface SettingKey2 {
    String value();
}
