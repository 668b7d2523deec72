/*
 * Memberless holder class; LinkMicFinishReason keeps one instance in its static Companion field.
 */
package app.ui;

public final class LinkMicFinishReasonCompanion {
}
