/*
 * Immutable value holding three long playbook ids, with equality, hashing and a readable string
 * all built from the same three fields.
 */
package app.ui;

public final class StartPlaybookIdParams {
    public final long playbookId;
    public final long playbookContentId;
    public final long originalPlaybookContentId;

    public StartPlaybookIdParams(long playbookId, long playbookContentId, long originalPlaybookContentId) {
        this.playbookId = playbookId;
        this.playbookContentId = playbookContentId;
        this.originalPlaybookContentId = originalPlaybookContentId;
    }

    /**
     * Equal only when all three ids match. The identity check runs first, and null or any other
     * type returns false through instanceof.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartPlaybookIdParams)) {
            return false;
        }
        StartPlaybookIdParams other = (StartPlaybookIdParams) object;
        if (playbookId != other.playbookId) {
            return false;
        }
        if (playbookContentId != other.playbookContentId) {
            return false;
        }
        return originalPlaybookContentId == other.originalPlaybookContentId;
    }

    /**
     * Combines the per-field hashes as (h(playbookId) * 31 + h(playbookContentId)) * 31 +
     * h(originalPlaybookContentId), so field order matters and equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        int result = ViewUtils5.hashLong(playbookId);
        result = 31 * result + ViewUtils5.hashLong(playbookContentId);
        result = 31 * result + ViewUtils5.hashLong(originalPlaybookContentId);
        return result;
    }

    /**
     * With ids 1, 2 and 3 this yields StartPlaybookIdParams(playbookId=1, playbookContentId=2,
     * originalPlaybookContentId=3).
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("StartPlaybookIdParams(playbookId=")
                .append(playbookId)
                .append(", playbookContentId=")
                .append(playbookContentId)
                .append(", originalPlaybookContentId=")
                .append(originalPlaybookContentId)
                .append(')'));
    }
}
