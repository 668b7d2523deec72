/*
 * Empty class, used only as the type of RtcLinkMicType.Companion.
 */
package app.ui;

public final class RtcLinkMicTypeCompanion {
}
