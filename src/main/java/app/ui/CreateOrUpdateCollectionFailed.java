/*
 * A UI event reporting that creating or updating a collection failed, carrying which operation it
 * was. Equality, hashCode and toString all depend on that single operationType field.
 */
package app.ui;

public final class CreateOrUpdateCollectionFailed implements UiEvent {
    public final CollectionOperationType operationType;

    public CreateOrUpdateCollectionFailed(CollectionOperationType operationType) {
        this.operationType = operationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateOrUpdateCollectionFailed)) {
            return false;
        }
        CreateOrUpdateCollectionFailed other = (CreateOrUpdateCollectionFailed) obj;
        return this.operationType == other.operationType;
    }

    @Override
    public final int hashCode() {
        // A null operationType makes this throw NullPointerException.
        return this.operationType.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("CreateOrUpdateCollectionFailed(type=").append(this.operationType).append(')'));
    }
}
