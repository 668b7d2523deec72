/*
 * Base selection flag; subclasses may override select and deselect to add visuals.
 */
package app.ui;

public abstract class Selectable {
   public boolean selected;

   public void deselect() {
      this.selected = false;
   }

   public void select() {
      this.selected = true;
   }
}
