/*
 * Declares a single-method contract whose implementers provide a destroy operation.
 */
package app.ui;

public interface LabelTrackable {
   void destroy();
}
