/*
 * Declares no members; PrivacyLevel2.Companion is typed as this class.
 */
package app.ui;

public final class PrivacyPermissionCompanion {
}
