/*
 * Immutable holder of three flags for a cut-video list view. Equality, hashing and the text form
 * all use the same three flags in the same order, so two instances with equal flags are
 * interchangeable as map keys.
 */
package app.ui;

public final class CutVideoListViewConfigure {

public final boolean enableStickPoint;

public final boolean enableAdd;


public final boolean isStickPointTab;
public CutVideoListViewConfigure(boolean enableStickPoint, boolean enableAdd, boolean isStickPointTab) {
	this.enableStickPoint = enableStickPoint;
	this.enableAdd = enableAdd;

	this.isStickPointTab = isStickPointTab;
}

@Override
public final boolean equals(Object o) {
	if (this == o) {
		return true;
	}
	if (!(o instanceof CutVideoListViewConfigure)) {
		return false;
	}
	CutVideoListViewConfigure other = (CutVideoListViewConfigure) o;
	if (this.enableStickPoint != other.enableStickPoint) {
		return false;
	}
	if (this.enableAdd != other.enableAdd) {
		return false;
	}
	return this.isStickPointTab == other.isStickPointTab;
}

@Override
public final int hashCode() {
	// Folds the three flag hashes in field order, multiplying by 31 before each addition, so
	// instances that equals treats as equal always hash alike.
	return (ViewUtils5.booleanHash(this.enableStickPoint) * 31 + ViewUtils5.booleanHash(this.enableAdd)) * 31
			+ ViewUtils5.booleanHash(this.isStickPointTab);
}

@Override
public final String toString() {
	return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("CutVideoListViewConfigure(enableStickPoint=").append(this.enableStickPoint)
			.append(", enableAdd=").append(this.enableAdd).append(", isStickPointTab=").append(this.isStickPointTab).append(')'));
}

}
