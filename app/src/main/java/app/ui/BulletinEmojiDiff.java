/*
 * Immutable value holding three boolean change flags, compared and hashed field by field, so two
 * diffs with the same flags are interchangeable in equality checks and as map keys.
 */
package app.ui;

public final class BulletinEmojiDiff {
    public final boolean emojiChanged;

    public final boolean countChanged;

    public final boolean reactionChanged;

    public BulletinEmojiDiff(final boolean emojiChanged, final boolean countChanged, final boolean reactionChanged) {
        this.emojiChanged = emojiChanged;
        this.countChanged = countChanged;
        this.reactionChanged = reactionChanged;
    }

    /**
     * Flags are compared in declaration order and the first mismatch returns false; null or any
     * object not of this class is unequal.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinEmojiDiff)) {
            return false;
        }
        BulletinEmojiDiff bulletinEmojiDiff = (BulletinEmojiDiff) obj;
        if (this.emojiChanged != bulletinEmojiDiff.emojiChanged) {
            return false;
        }
        if (this.countChanged != bulletinEmojiDiff.countChanged) {
            return false;
        }
        return this.reactionChanged == bulletinEmojiDiff.reactionChanged;
    }

    public int hashCode() {
        // Folds the flags as a polynomial with base 31: with flag hashes e, c and r the result is
        // e*961 + c*31 + r, matching the fields equals compares.
        return HashCodes.ofBoolean(this.reactionChanged) + ((HashCodes.ofBoolean(this.countChanged) + (HashCodes.ofBoolean(this.emojiChanged) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("BulletinEmojiDiff(isEmojiChange=");
        sb.append(emojiChanged);
        sb.append(", isCountChange=");
        sb.append(countChanged);
        sb.append(", isReactionChange=");
        sb.append(reactionChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
