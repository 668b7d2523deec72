/*
 * Mutable holder for a single billing program code, which BillingProgramHolder's constructor
 * reads.
 */
package app.ui;

public final class BillingProgramBuilder {
   public int billingProgram;
}
