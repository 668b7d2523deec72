/*
 * Defines the single callback a section implements to react to clicks.
 */
package app.ui;

public interface SectionClickListener {
   void onSectionClick();
}
