/*
 * Source of a single int value read through getValue.
 */
package app.ui;

public interface SurveyValueProvider {
   int getValue();
}
