/*
 * Immutable record of a start offset, an end offset and an EmojiKind, compared by value. Equality
 * checks all three fields, with the kind compared by reference, and the hash folds them in the
 * same order.
 */
package app.ui;

public final class EmojiBoundaryWithC
{
	public final int start;
	public final int end;
	public final EmojiKind type;

	public EmojiBoundaryWithC(int start, int end, EmojiKind type)
	{
		this.start = start;
		this.end = end;
		this.type = type;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;
		if (!(other instanceof EmojiBoundaryWithC)) return false;
		EmojiBoundaryWithC cast = (EmojiBoundaryWithC) other;
		if (this.start != cast.start) return false;
		if (this.end != cast.end) return false;
		return this.type == cast.type;
	}

	@Override
	public int hashCode()
	{
		// For start 2 and end 4 this gives (2 * 31 + 4) * 31 = 2046, plus the kind's hash.
		return (this.start * 31 + this.end) * 31 + this.type.hashCode();
	}

	@Override
	public String toString()
	{
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EmojiBoundary(start=").append(this.start).append(", end=").append(this.end).append(", type=").append(this.type).append(')'));
	}
}
