/*
 * Empty abstract base type with no members, which ALogWarningInit extends.
 */
package app.ui;

public abstract class AbsLogInit {
}
