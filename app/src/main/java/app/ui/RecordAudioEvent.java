package app.ui;

/**
 * Immutable record of an audio recording event, made of an isStart flag, a position and a record
 * layer, compared field by field.
 */
public final class RecordAudioEvent {
    public final boolean isStart;
    public final int recordLayer;
    public final long position;

    /**
     * Parameters arrive as (isStart, position, recordLayer), which is not the field declaration
     * order.
     */
    public RecordAudioEvent(boolean isStart, long position, int recordLayer) {
        this.isStart = isStart;
        this.position = position;
        this.recordLayer = recordLayer;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordAudioEvent)) {
            return false;
        }
        RecordAudioEvent other = (RecordAudioEvent) obj;
        if (!(this.isStart == other.isStart)) {
            return false;
        }
        if (!(this.position == other.position)) {
            return false;
        }
        return this.recordLayer == other.recordLayer;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in constructor order. With b = hash(isStart) and p =
        // hashLong(position), the result is 31*(31*b + p) + recordLayer, so changing only the
        // layer by 1 changes the hash by 1.
        return ((ViewUtils5.hashLong(this.position) + (ViewUtils5.hashBoolean(this.isStart) * 31)) * 31) + this.recordLayer;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("RecordAudioEvent(");
        newBuilder.append("isStart=");
        newBuilder.append(this.isStart);
        newBuilder.append(", position=");
        newBuilder.append(this.position);
        newBuilder.append(", recordLayer=");
        newBuilder.append(this.recordLayer);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
