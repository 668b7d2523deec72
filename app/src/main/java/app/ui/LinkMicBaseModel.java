/*
 * Empty abstract base class for LinkMicModelA and LinkMicModelB, declaring no members.
 */
package app.ui;

public abstract class LinkMicBaseModel {
}
