/*
 * Empty base class that GestureSettings extends; it declares no members.
 */
package app.ui;

public class GestureSettingsBase {
}
