/*
 * Immutable value class holding fifteen int settings, all zero by default. Its equals, hashCode
 * and toString each read every field in the same order as the full constructor's parameters, so
 * two instances are equal exactly when all fifteen ints match. That also keeps equal instances at
 * equal hash codes. No field is range-checked, and any int value is accepted.
 */
package app.ui;

public final class ModeratorItem2 {
    /**
     * Every field is a plain int fixed at construction; the no-argument constructor sets each one
     * to zero.
     */
    public final int beauty;
    public final int effects;
    public final int share;
    public final int moderatorSetting;
    public final int commentSetting;
    public final int flip;
    public final int donationSticker;
    public final int liveCenter;
    public final int topic;
    public final int voiceEffect;
    public final int liveIntro;
    public final int liveGoal;
    public final int promote;
    public final int poll;
    public final int playTogether;

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 over the fields in declaration order. For example, all
        // zeros gives 0, only playTogether=1 gives 1, and only poll=1 gives 31. Large values
        // overflow and wrap silently in int arithmetic, which is harmless for hashing.
        return (((((((((((((((((((((((((((this.beauty * 31) + this.effects) * 31) + this.share) * 31) + this.moderatorSetting) * 31) + this.commentSetting) * 31) + this.flip) * 31) + this.donationSticker) * 31) + this.liveCenter) * 31) + this.topic) * 31) + this.voiceEffect) * 31) + this.liveIntro) * 31) + this.liveGoal) * 31) + this.promote) * 31) + this.poll) * 31) + this.playTogether;
    }

    @Override
    public final String toString() {
        // The text is labelled AnchorLevelPermissionInPreview and lists each field as name=value,
        // for example AnchorLevelPermissionInPreview(beauty=0, effects=0, ...) for the default
        // instance.
        return "AnchorLevelPermissionInPreview(beauty=" + this.beauty + ", effects=" + this.effects + ", share=" + this.share + ", moderatorSetting=" + this.moderatorSetting + ", commentSetting=" + this.commentSetting + ", flip=" + this.flip + ", donationSticker=" + this.donationSticker + ", liveCenter=" + this.liveCenter + ", topic=" + this.topic + ", voiceEffect=" + this.voiceEffect + ", liveIntro=" + this.liveIntro + ", liveGoal=" + this.liveGoal + ", promote=" + this.promote + ", poll=" + this.poll + ", playTogether=" + this.playTogether + ")";
    }

    /**
     * Delegates to the full constructor with fifteen zeros, so a default instance equals any other
     * instance built with all zeros.
     */
    public ModeratorItem2() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Parameters are positional and all share the int type, so swapping two arguments compiles
     * silently. The order here matches the order used by equals, hashCode and toString.
     */
    public ModeratorItem2(int beauty, int effects, int share, int moderatorSetting, int commentSetting, int flip, int donationSticker, int liveCenter, int topic, int voiceEffect, int liveIntro, int liveGoal, int promote, int poll, int playTogether) {
        this.beauty = beauty;
        this.effects = effects;
        this.share = share;
        this.moderatorSetting = moderatorSetting;
        this.commentSetting = commentSetting;
        this.flip = flip;
        this.donationSticker = donationSticker;
        this.liveCenter = liveCenter;
        this.topic = topic;
        this.voiceEffect = voiceEffect;
        this.liveIntro = liveIntro;
        this.liveGoal = liveGoal;
        this.promote = promote;
        this.poll = poll;
        this.playTogether = playTogether;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference match short-circuits the comparison. A null or foreign type fails the
        // instanceof check and returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeratorItem2)) {
            return false;
        }
        ModeratorItem2 other = (ModeratorItem2) obj;
        // Fields are compared one by one, and the first mismatch returns false without checking
        // the rest.
        if (this.beauty != other.beauty) {
            return false;
        }
        if (this.effects != other.effects) {
            return false;
        }
        if (this.share != other.share) {
            return false;
        }
        if (this.moderatorSetting != other.moderatorSetting) {
            return false;
        }
        if (this.commentSetting != other.commentSetting) {
            return false;
        }
        if (this.flip != other.flip) {
            return false;
        }
        if (this.donationSticker != other.donationSticker) {
            return false;
        }
        if (this.liveCenter != other.liveCenter) {
            return false;
        }
        if (this.topic != other.topic) {
            return false;
        }
        if (this.voiceEffect != other.voiceEffect) {
            return false;
        }
        if (this.liveIntro != other.liveIntro) {
            return false;
        }
        if (this.liveGoal != other.liveGoal) {
            return false;
        }
        if (this.promote != other.promote) {
            return false;
        }
        if (this.poll != other.poll) {
            return false;
        }
        return this.playTogether == other.playTogether;
    }
}
