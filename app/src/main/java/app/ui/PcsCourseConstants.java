/*
 * Empty final holder class that declares no members at all.
 */
package app.ui;

public final class PcsCourseConstants {
}
