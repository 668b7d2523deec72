/*
 * Empty base type; callers tell its subclasses apart with instanceof checks.
 */
package app.ui;

public abstract class PermissionState3 {
}
