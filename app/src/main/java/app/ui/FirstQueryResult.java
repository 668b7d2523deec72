/*
 * Immutable value holding two sizes, a queried list size and a wrapper list size, compared by
 * value.
 */
package app.ui;

public final class FirstQueryResult {

  public final int queriedListSize;
  public final int wrapperListSize;

  public FirstQueryResult(int queriedListSize, int wrapperListSize) {
    this.queriedListSize = queriedListSize;
    this.wrapperListSize = wrapperListSize;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof FirstQueryResult)) {
      return false;
    } else {
      FirstQueryResult firstQueryResult = (FirstQueryResult) other;
      if (this.queriedListSize != firstQueryResult.queriedListSize) {
        return false;
      }

      // Equal only when both sizes match; objects of any other type are never equal.
      return this.wrapperListSize == firstQueryResult.wrapperListSize;
    }
  }

  @Override
  public final int hashCode() {
    // Computes 31 times the first size plus the second, e.g. (2, 5) gives 67, so equal pairs
    // always hash alike.
    return queriedListSize * 31 + wrapperListSize;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FirstQueryResult(queriedListSize=").append(this.queriedListSize).append(", wrapperListSize=").append(this.wrapperListSize).append(')'));
  }
}
