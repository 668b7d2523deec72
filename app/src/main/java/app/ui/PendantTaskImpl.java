/*
 * Member-less, non-final subclass of EnabledChecker2, parallel to PendantTaskBase.
 */
package app.ui;

public class PendantTaskImpl extends EnabledChecker2 {
}
