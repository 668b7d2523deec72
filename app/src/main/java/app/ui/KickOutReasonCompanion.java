/*
 * Empty holder class; KickOutReason keeps its single instance as its Companion field.
 */
package app.ui;

public final class KickOutReasonCompanion {
}
