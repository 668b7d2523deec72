/*
 * Marker interface with no methods; it declares no behavior of its own.
 */
package app.ui;

public interface SurveySourceHolder {
}
