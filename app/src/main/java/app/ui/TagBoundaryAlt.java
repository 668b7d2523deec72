/*
 * Immutable pair of integer offsets, start and end, compared by value: two instances are equal
 * exactly when both offsets match.
 */
package app.ui;

public final class TagBoundaryAlt
{
	public final int start;
	public final int end;

	public TagBoundaryAlt(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;
		if (!(other instanceof TagBoundaryAlt)) return false;
		TagBoundaryAlt cast = (TagBoundaryAlt) other;
		if (this.start != cast.start) return false;
		return this.end == cast.end;
	}

	@Override
	public int hashCode()
	{
		// Combines both offsets, so for start 4 and end 10 the hash is 4 * 31 + 10 = 134.
		return this.start * 31 + this.end;
	}

	@Override
	public String toString()
	{
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TagBoundary(start=").append(this.start).append(", end=").append(this.end).append(')'));
	}
}
