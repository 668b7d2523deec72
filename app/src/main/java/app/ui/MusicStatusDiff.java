/*
 * Immutable value object holding eight boolean flags, each named for one kind of status change.
 * Instances are compared flag by flag and hashed by combining all eight flags. toString prints
 * every flag by name, and the no-argument constructor gives all flags false.
 */
package app.ui;

public final class MusicStatusDiff {
    public final boolean isCollectionStatusChange;
    public final boolean isFoldStatusChange;
    public final boolean isHighlightStatusChange;
    public final boolean isPinStatusChange;
    public final boolean isPinnedVideoStatusChange;
    public final boolean isSelectedStatusChange;
    public final boolean isSpotlightStatusChange;
    public final boolean isTT2DSPSongInfoChange;

    /**
     * All eight flags are false.
     */
    public MusicStatusDiff() {
        this(false, false, false, false, false, false, false, false);
    }

    /**
     * The parameter order differs from the field declaration order, so positional callers must
     * follow this list: pin, collection, pinned video, highlight, fold, selected, the TT2DSP song
     * info flag, then spotlight.
     */
    public MusicStatusDiff(boolean pinStatusChange, boolean collectionStatusChange, boolean pinnedVideoStatusChange, boolean highlightStatusChange, boolean foldStatusChange, boolean selectedStatusChange, boolean tt2dspSongInfoChange, boolean spotlightStatusChange) {
        this.isPinStatusChange = pinStatusChange;
        this.isCollectionStatusChange = collectionStatusChange;
        this.isPinnedVideoStatusChange = pinnedVideoStatusChange;
        this.isHighlightStatusChange = highlightStatusChange;
        this.isFoldStatusChange = foldStatusChange;
        this.isSelectedStatusChange = selectedStatusChange;
        this.isTT2DSPSongInfoChange = tt2dspSongInfoChange;
        this.isSpotlightStatusChange = spotlightStatusChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicStatusDiff)) {
            return false;
        }
        MusicStatusDiff musicStatusDiff = (MusicStatusDiff) obj;
        // A single differing flag makes the objects unequal; all eight must match for equality.
        if (this.isPinStatusChange != musicStatusDiff.isPinStatusChange || this.isCollectionStatusChange != musicStatusDiff.isCollectionStatusChange || this.isPinnedVideoStatusChange != musicStatusDiff.isPinnedVideoStatusChange || this.isHighlightStatusChange != musicStatusDiff.isHighlightStatusChange || this.isFoldStatusChange != musicStatusDiff.isFoldStatusChange || this.isSelectedStatusChange != musicStatusDiff.isSelectedStatusChange || this.isTT2DSPSongInfoChange != musicStatusDiff.isTT2DSPSongInfoChange || this.isSpotlightStatusChange != musicStatusDiff.isSpotlightStatusChange) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the eight hashed flags in constructor-parameter order with multiplier 31. With
        // values h1 to h8 the result is (...((h1*31+h2)*31+h3)...)*31+h8, so equal diffs give
        // equal hashes, as equals requires.
        return ((((((ViewUtils5.hashBoolean(this.isPinStatusChange) * 31 + ViewUtils5.hashBoolean(this.isCollectionStatusChange)) * 31
                + ViewUtils5.hashBoolean(this.isPinnedVideoStatusChange)) * 31 + ViewUtils5.hashBoolean(this.isHighlightStatusChange)) * 31
                + ViewUtils5.hashBoolean(this.isFoldStatusChange)) * 31 + ViewUtils5.hashBoolean(this.isSelectedStatusChange)) * 31
                + ViewUtils5.hashBoolean(this.isTT2DSPSongInfoChange)) * 31 + ViewUtils5.hashBoolean(this.isSpotlightStatusChange);
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.obtain and goes back through release, which
        // also returns the finished text.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MusicStatusDiff(isPinStatusChange=");
        sb.append(this.isPinStatusChange);
        sb.append(", isCollectionStatusChange=");
        sb.append(this.isCollectionStatusChange);
        sb.append(", isPinnedVideoStatusChange=");
        sb.append(this.isPinnedVideoStatusChange);
        sb.append(", isHighlightStatusChange=");
        sb.append(this.isHighlightStatusChange);
        sb.append(", isFoldStatusChange=");
        sb.append(this.isFoldStatusChange);
        sb.append(", isSelectedStatusChange=");
        sb.append(this.isSelectedStatusChange);
        sb.append(", isTT2DSPSongInfoChange=");
        sb.append(this.isTT2DSPSongInfoChange);
        sb.append(", isSpotlightStatusChange=");
        sb.append(this.isSpotlightStatusChange);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
