package app.ui;

/**
 * Holds one immutable orientation flag and compares, hashes and prints by that flag only.
 */
public final class OrientationInfo2 {

	public final boolean currentPortrait;

	public OrientationInfo2(boolean currentPortrait) {
		this.currentPortrait = currentPortrait;
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof OrientationInfo2) {
			OrientationInfo2 cn = (OrientationInfo2)o;
            return currentPortrait == cn.currentPortrait;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(currentPortrait);
    }

    @Override
    public final String toString() {
        // The printed label is "OrientationInfo", not the class name, so logs show that text.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("OrientationInfo(currentPortrait=").append(currentPortrait).append(')'));
    }

}
