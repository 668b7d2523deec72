/*
 * Holds four mutable counts for a search results tab and gives them value semantics: two counters
 * are equal exactly when all four fields match, hashCode mixes the same four fields, and toString
 * lists them by name. Both constructors start every count at zero.
 */
package app.ui;

public final class AllTabResultCounter {
  public int resultNumber = 0;

  public int errorChunkNumber = 0;

  public int localResultNumber = 0;

  public int successResultNumber = 0;

  public AllTabResultCounter(int flags) {}

  public AllTabResultCounter() {
    this(0);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AllTabResultCounter)) {
      return false;
    }
    AllTabResultCounter counter = (AllTabResultCounter) other;
    if (resultNumber != counter.resultNumber) {
      return false;
    }
    if (errorChunkNumber != counter.errorChunkNumber) {
      return false;
    }
    if (localResultNumber != counter.localResultNumber) {
      return false;
    }
    return successResultNumber == counter.successResultNumber;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with multiplier 31, so counts of 1, 0, 0, 0 give
    // ((1*31+0)*31+0)*31+0 = 29791; int overflow wraps silently.
    return ((resultNumber * 31 + errorChunkNumber) * 31 + localResultNumber) * 31 + successResultNumber;
  }

  @Override
  public final String toString() {
    // The text is built in a builder taken from StringBuilderUtils.obtain, and the value returned
    // by release is what this method returns.
    return StringBuilderUtils.release(StringBuilderUtils.obtain().append("AllTabResultCounter(resultNumber=").append(resultNumber)
      .append(", errorChunkNumber=").append(errorChunkNumber).append(", localResultNumber=").append(localResultNumber)
      .append(", successResultNumber=").append(successResultNumber).append(')'));
  }
}
