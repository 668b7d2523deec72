/*
 * Immutable pair of an item id and its collab status, compared, hashed and printed by both values.
 */
package app.ui;

public final class CollabStatusUpdateRequest {
    public final long collabStatus;
    public final long itemId;

    /**
     * Argument order is itemId then collabStatus, the reverse of the field declaration order.
     */
    public CollabStatusUpdateRequest(long itemId, long collabStatus) {
        this.itemId = itemId;
        this.collabStatus = collabStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollabStatusUpdateRequest)) {
            return false;
        }
        CollabStatusUpdateRequest request = (CollabStatusUpdateRequest) other;
        if (this.itemId != request.itemId) {
            return false;
        }
        return this.collabStatus == request.collabStatus;
    }

    @Override
    public int hashCode() {
        // Folds both values as itemHash * 31 + statusHash so that equal requests share a hash.
        return HashUtils.hashLong(this.itemId) * 31 + HashUtils.hashLong(this.collabStatus);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CollabStatusUpdateRequest(itemId=").append(this.itemId).append(", collabStatus=").append(this.collabStatus).append(')'));
    }
}
