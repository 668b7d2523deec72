/*
 * Immutable set of nine sticker-type switches decoded from one int bit mask, then compared, hashed
 * and printed field by field; the no-argument constructor enables every type.
 */
package app.ui;

public final class StickerType2 {
    public final boolean liveCDSticker;
    public final boolean locationSticker;
    public final boolean newPollSticker;
    public final boolean commentSticker;
    public final boolean captionSticker;
    public final boolean donationSticker;
    public final boolean natureSticker;
    public final boolean mentionSticker;
    public final boolean textSticker;

    // Each bit of flags enables one sticker type, in field order.
    public StickerType2(int flags) {
        // Bits are tested with &, so any mask works: 0x18 sets only commentSticker (8) and
        // captionSticker (0x10), and bits above 0x100 are ignored.
        this.liveCDSticker = (flags & 1) != 0;
        this.locationSticker = (flags & 2) != 0;
        this.newPollSticker = (flags & 4) != 0;
        this.commentSticker = (flags & 8) != 0;
        this.captionSticker = (flags & 0x10) != 0;
        this.donationSticker = (flags & 0x20) != 0;
        this.natureSticker = (flags & 0x40) != 0;
        this.mentionSticker = (flags & 0x80) != 0;
        this.textSticker = (flags & 0x100) != 0;
    }

    public StickerType2() {
        // 511 is 0x1FF, the nine low bits all set, so every field becomes true; passing 0 would
        // give all false.
        this(511);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof StickerType2)) return false;
        StickerType2 other = (StickerType2) object;
        // Each of the nine fields must match, so masks that differ only in bits above 0x100 still
        // give equal objects.
        if (liveCDSticker != other.liveCDSticker) return false;
        if (locationSticker != other.locationSticker) return false;
        if (newPollSticker != other.newPollSticker) return false;
        if (commentSticker != other.commentSticker) return false;
        if (captionSticker != other.captionSticker) return false;
        if (donationSticker != other.donationSticker) return false;
        if (natureSticker != other.natureSticker) return false;
        if (mentionSticker != other.mentionSticker) return false;
        if (textSticker != other.textSticker) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the nine flags in field order, multiplying by 31 before each addition, with int
        // wraparound; a new sticker field must be added here, in equals, in toString and in the
        // constructor's bit list together.
        int result = ViewUtils5.hashBoolean(liveCDSticker);
        result = 31 * result + ViewUtils5.hashBoolean(locationSticker);
        result = 31 * result + ViewUtils5.hashBoolean(newPollSticker);
        result = 31 * result + ViewUtils5.hashBoolean(commentSticker);
        result = 31 * result + ViewUtils5.hashBoolean(captionSticker);
        result = 31 * result + ViewUtils5.hashBoolean(donationSticker);
        result = 31 * result + ViewUtils5.hashBoolean(natureSticker);
        result = 31 * result + ViewUtils5.hashBoolean(mentionSticker);
        result = 31 * result + ViewUtils5.hashBoolean(textSticker);
        return result;
    }

    @Override
    public final String toString() {
        // Labelled StickerType without the 2, listing all nine fields in declaration order.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StickerType(liveCDSticker=").append(liveCDSticker).append(", locationSticker=").append(locationSticker).append(", newPollSticker=").append(newPollSticker).append(", commentSticker=").append(commentSticker).append(", captionSticker=").append(captionSticker).append(", donationSticker=").append(donationSticker).append(", natureSticker=").append(natureSticker).append(", mentionSticker=").append(mentionSticker).append(", textSticker=").append(textSticker).append(')'));
    }
}
