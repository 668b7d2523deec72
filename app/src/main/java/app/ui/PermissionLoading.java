/*
 * PermissionState3 variant with no fields; each construction makes a distinct instance.
 */
package app.ui;

public final class PermissionLoading extends PermissionState3 {
}
