/*
 * Empty final class with no fields or methods; it carries no state or behavior.
 */
package app.ui;

public final class SurveyPlaceholder {
}
