/*
 * Non-final subclass of EnabledChecker2 adding nothing; PendantTaskFinalImpl extends it.
 */
package app.ui;

public class PendantTaskBase extends EnabledChecker2 {
}
