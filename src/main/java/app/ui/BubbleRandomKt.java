/*
 * Helpers that draw random numbers from inclusive ranges with a RandomGenerator, build range error
 * messages, and turn a long into a RandomSource.
 */
package app.ui;

import kotlin.ranges.IntRange;

public final class BubbleRandomKt {
	public static final RandomSource toIntRange(long n) {
		// The low 32 bits go first and the high 32 bits second; for example, 0x0000000100000002
		// gives (2, 1).
		return new RandomSource((int) n, (int) (n >> 32));
	}

	public static final String emptyRangeMessage(Object obj, Object obj2) {
		return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
				.append("Random range is empty: [").append(obj).append(", ").append(obj2).append(")."));
	}

	public static final int randomInt(RandomGenerator randomGenerator, IntRange intRange) {
		if (intRange.isEmpty()) {
			throw new IllegalArgumentException(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
					.append("Cannot get random in empty range: ").append(intRange)));
		}
		// The upper bound passed to nextInt is exclusive, so last + 1 is used unless last is
		// Integer.MAX_VALUE, where it would overflow. In that case the range is shifted down by
		// one and the result shifted back: [5, MAX] draws from [4, MAX) and adds 1.
		if (intRange.getLast() < 2147483647) {
			return randomGenerator.nextInt(intRange.getFirst(), intRange.getLast() + 1);
		}
		if (intRange.getFirst() > -2147483648) {
			return randomGenerator.nextInt(intRange.getFirst() - 1, intRange.getLast()) + 1;
		}
		// Only the full int range gets here, so any int is a valid result.
		return randomGenerator.nextInt();
	}

	public static final long randomLong(RandomGenerator randomGenerator, LongRange longRange) {
		if (longRange.isEmpty()) {
			throw new IllegalArgumentException(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
					.append("Cannot get random in empty range: ").append(longRange)));
		}
		// Uses the same overflow-avoiding steps as randomInt, at Long bounds.
		if (longRange.last < Long.MAX_VALUE) {
			return randomGenerator.nextLong(longRange.first, longRange.last + 1);
		}
		if (longRange.first > Long.MIN_VALUE) {
			return randomGenerator.nextLong(longRange.first - 1, longRange.last) + 1;
		}
		return randomGenerator.nextLong();
	}
}
