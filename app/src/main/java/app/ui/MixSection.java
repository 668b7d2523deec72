/*
 * Open base type with no state; the section singletons here extend it.
 */
package app.ui;

public class MixSection {
   public MixSection() {
   }
}
