/*
 * Specializes WritableValueHolder for MatchItemAvailableCount values and adds no members of its
 * own.
 */
package app.ui;

public final class GiftGuideAdapter extends WritableValueHolder<MatchItemAvailableCount> {
}
