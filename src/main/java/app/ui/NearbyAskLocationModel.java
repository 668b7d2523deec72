package app.ui;

/**
 * Feed item model identified only by an insert time. The two diff callbacks and equals all treat
 * two models as the same when their insert times match.
 */
public final class NearbyAskLocationModel implements FeedItem3 {
    public final long insertTime;

    public NearbyAskLocationModel() {
        // Passes int 0, widened to long, so the default insert time is 0.
        this(0);
    }

    public NearbyAskLocationModel(long j) {
        this.insertTime = j;
    }

    @Override // X.FeedItem3
    public final boolean areContentsTheSame(DiffItem2 diffItem2) {
        // Any other item type, or null, becomes null here, so the check below returns false
        // instead of failing the cast.
        if (!(diffItem2 instanceof NearbyAskLocationModel)) {
            diffItem2 = null;
        }
        NearbyAskLocationModel nearbyAskLocationModel = (NearbyAskLocationModel) diffItem2;
        return nearbyAskLocationModel != null && nearbyAskLocationModel.insertTime == this.insertTime;
    }

    @Override // X.FeedItem3
    public final boolean areItemTheSame(DiffItem2 diffItem2) {
        // Uses the same insertTime test as areContentsTheSame, so a model is never reported as the
        // same item with changed contents.
        if (!(diffItem2 instanceof NearbyAskLocationModel)) {
            diffItem2 = null;
        }
        NearbyAskLocationModel nearbyAskLocationModel = (NearbyAskLocationModel) diffItem2;
        return nearbyAskLocationModel != null && nearbyAskLocationModel.insertTime == this.insertTime;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearbyAskLocationModel)) {
            return false;
        }
        return this.insertTime == ((NearbyAskLocationModel) obj).insertTime;
    }

    @Override // X.FeedItem3
    public final Object getChangePayload(DiffItem2 diffItem2) {
        // Returns null, so no partial-update payload is offered.
        return null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ViewUtils5.hashLong(this.insertTime);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("NearbyAskLocationChangenModel(");
        newBuilder.append("insertTime=");
        newBuilder.append(this.insertTime);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
