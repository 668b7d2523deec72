/*
 * Immutable value of three fields: a shrinking flag, a keyboard height and a generation type.
 * equals, hashCode and toString all cover the same three fields in the same order.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

public final class AIToolAnimationEvent {
    public final boolean isShrinking;

    public final int keyboardHeight;

    public final AIGenerationType generateType;

    /**
     * Mask 7 sets all three bits, so the no-argument event is isShrinking false, keyboardHeight 0
     * and generateType NONE, whatever the first two arguments say.
     */
    public AIToolAnimationEvent() {
        this(false, 0, 7);
    }

    // Mask bits: 1 resets isShrinking, 2 resets keyboardHeight, 4 sets generateType to NONE (otherwise it stays null)
    public AIToolAnimationEvent(boolean isShrinking, int keyboardHeight, int mask) {
        // Delegates to the three-argument constructor, whose order is height, type, flag. Example:
        // (true, 300, 2) gives keyboardHeight 0, generateType null and isShrinking true.
        this((mask & 2) != 0 ? 0 : keyboardHeight, (mask & 4) != 0 ? AIGenerationType.NONE : null, (mask & 1) != 0 ? false : isShrinking);
    }

    public AIToolAnimationEvent(int keyboardHeight, AIGenerationType generateType, boolean isShrinking) {
        this.isShrinking = isShrinking;
        this.keyboardHeight = keyboardHeight;
        this.generateType = generateType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIToolAnimationEvent)) {
            return false;
        }
        AIToolAnimationEvent aIToolAnimationEvent = (AIToolAnimationEvent) obj;
        if (this.isShrinking != aIToolAnimationEvent.isShrinking) {
            return false;
        }
        if (this.keyboardHeight != aIToolAnimationEvent.keyboardHeight) {
            return false;
        }
        // Identity comparison is enough for the enum, and it treats two null types as equal.
        return this.generateType == aIToolAnimationEvent.generateType;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order as equals; a null type adds 0,
        // so an event with a null type still hashes without throwing.
        return (((HashUtils.hashBoolean(this.isShrinking) * 31) + this.keyboardHeight) * 31) + (this.generateType == null ? 0 : this.generateType.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AIToolAnimationEvent(isShrinking=");
        newBuilder.append(this.isShrinking);
        newBuilder.append(", keyboardHeight=");
        newBuilder.append(this.keyboardHeight);
        newBuilder.append(", generateType=");
        newBuilder.append(this.generateType);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
