/*
 * List item for a section of a given type; it reports sameness through DiffItem2 using only that
 * type, and equals and hashCode rely on the same single field.
 */
package app.ui;

public final class BulletinShareSectionItem implements DiffItem2 {

    public final SectionType sectionType;

    public BulletinShareSectionItem(SectionType sectionType) {
        this.sectionType = sectionType;
    }

    @Override // app.ui.DiffItem2
    public boolean areContentsTheSame(DiffItem2 other) {
        // Both content and identity reduce to the same section type check, so an item that matches
        // is never seen as changed in content.
        return (other instanceof BulletinShareSectionItem) && ((BulletinShareSectionItem) other).sectionType == this.sectionType;
    }

    @Override // app.ui.DiffItem2
    public boolean areItemTheSame(DiffItem2 other) {
        return (other instanceof BulletinShareSectionItem) && ((BulletinShareSectionItem) other).sectionType == this.sectionType;
    }

    @Override // app.ui.DiffItem2
    public Object getChangePayload(DiffItem2 other) {
        // Always null, whatever the other item is, so no change payload is produced for any pair.
        return null;
    }

    public int hashCode() {
        // Matches equals, which uses only sectionType; a null type makes this throw.
        return this.sectionType.hashCode();
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("BulletinShareMusicSectionItem(sectionType=").append(this.sectionType).append(')'));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulletinShareSectionItem)) {
            return false;
        }
        BulletinShareSectionItem bulletinShareSectionItem = (BulletinShareSectionItem) other;
        return this.sectionType == bulletinShareSectionItem.sectionType;
    }
}
