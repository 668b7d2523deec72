/*
 * Immutable set of five change flags for a sticker set, covering name, description, icon, status
 * and sticker metadata. Each flag is fixed in the constructor. Equality, hashing and the string
 * form all cover the same five flags, so instances compare purely by value and work as keys or in
 * diffing.
 */
package app.ui;

public final class StickerSetContentDiffStatus {
    public final boolean isNameChanged;
    public final boolean isDescChanged;
    public final boolean isIconChanged;
    public final boolean isStatusChanged;
    public final boolean isStickerMetaChanged;

    @Override
    public boolean equals(Object obj) {
        // Equal only when all five flags match. The instanceof check makes a null argument return
        // false rather than throw.
        if (this == obj) return true;
        if (!(obj instanceof StickerSetContentDiffStatus)) return false;
        StickerSetContentDiffStatus that = (StickerSetContentDiffStatus) obj;
        return this.isNameChanged == that.isNameChanged
               && this.isDescChanged == that.isDescChanged
               && this.isIconChanged == that.isIconChanged
               && this.isStatusChanged == that.isStatusChanged
               && this.isStickerMetaChanged == that.isStickerMetaChanged;
    }

    public StickerSetContentDiffStatus(boolean isNameChanged, boolean isDescChanged, boolean isIconChanged, boolean isStatusChanged, boolean isStickerMetaChanged) {
        this.isNameChanged = isNameChanged;
        this.isDescChanged = isDescChanged;
        this.isIconChanged = isIconChanged;
        this.isStatusChanged = isStatusChanged;
        this.isStickerMetaChanged = isStickerMetaChanged;
    }

    @Override
    public int hashCode() {
        // Folds the five flags in field order with the 31-multiplier scheme, using
        // ViewUtils.hashBoolean for each flag. Reordering these steps changes every hash value but
        // not equality, so cached hashes would go stale.
        int result = ViewUtils.hashBoolean(this.isNameChanged);
        result = 31 * result + ViewUtils.hashBoolean(this.isDescChanged);
        result = 31 * result + ViewUtils.hashBoolean(this.isIconChanged);
        result = 31 * result + ViewUtils.hashBoolean(this.isStatusChanged);
        result = 31 * result + ViewUtils.hashBoolean(this.isStickerMetaChanged);
        return result;
    }

    @Override
    public String toString() {
        // Lists every flag by name in the same field order that equals and hashCode use.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StickerSetContentDiffStatus(isNameChanged=");
        sb.append(isNameChanged);
        sb.append(", isDescChanged=");
        sb.append(isDescChanged);
        sb.append(", isIconChanged=");
        sb.append(isIconChanged);
        sb.append(", isStatusChanged=");
        sb.append(isStatusChanged);
        sb.append(", isStickerMetaChanged=");
        sb.append(isStickerMetaChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
