/*
 * Empty final subclass of LinkMicBaseModel that adds no fields or methods.
 */
package app.ui;

public final class LinkMicModelB extends LinkMicBaseModel {
}
