/*
 * Holds one user id as an immutable value, and derives equality, hashing and text form from that
 * long alone, so two instances built for the same id are interchangeable as map keys or in
 * comparisons.
 */
package app.ui;

public final class AnchorPermitGuestSuccessData {

	public final long userId;

	public AnchorPermitGuestSuccessData(long userId) {
		this.userId = userId;
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof AnchorPermitGuestSuccessData) {
			AnchorPermitGuestSuccessData cn = (AnchorPermitGuestSuccessData)o;
            return userId == cn.userId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from ViewUtils5 over the id only, matching the field that equals
        // compares.
        return ViewUtils5.hashLong(userId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("AnchorPermitGuestSuccessData(userId=").append(userId).append(')'));
    }

}
