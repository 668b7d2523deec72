/*
 * Empty class used only as the type of ErrorReporter's listener field.
 */
package app.ui;

public final class ReporterListener {

}
