/*
 * Final subclass of PendantTaskBase that adds no members or overrides.
 */
package app.ui;

public final class PendantTaskFinalImpl extends PendantTaskBase {
}
