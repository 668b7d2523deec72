/*
 * An empty final class; LinkMicPermission keeps one static instance of it in its Companion field.
 */
package app.ui;

public final class LinkMicPermissionCompanion {}
