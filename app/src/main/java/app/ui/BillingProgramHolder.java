/*
 * Immutable copy of a BillingProgramBuilder's program code, taken once at construction so later
 * builder changes don't reach it.
 */
package app.ui;

public final class BillingProgramHolder {
   public final int billingProgram;

   public BillingProgramHolder(BillingProgramBuilder builder) {
      this.billingProgram = builder.billingProgram;
   }
}
