/*
 * Declares an empty final subclass of SectionBase that adds no members.
 */
package app.ui;

public final class PublicScreenSectionF extends SectionBase {
}
