/*
 * Empty holder class; FinishChannelReason keeps its single instance as Companion.
 */
package app.ui;

public final class FinishChannelReasonCompanion {
}
