/*
 * A section state with no fields; both constructors ignore their input, including flags.
 */
package app.ui;

public final class EmptyState8 extends MixSection {
   public EmptyState8() {
   }

   public EmptyState8(int flags) {
   }
}
