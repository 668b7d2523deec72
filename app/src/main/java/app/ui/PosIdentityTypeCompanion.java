/*
 * Empty holder class; PosIdentityType exposes a single shared instance of it as its Companion
 * field.
 */
package app.ui;

public final class PosIdentityTypeCompanion {
}
