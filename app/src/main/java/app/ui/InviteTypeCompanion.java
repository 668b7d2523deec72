/*
 * Empty holder class; InviteType keeps its single instance as its Companion field.
 */
package app.ui;

public final class InviteTypeCompanion {
}
