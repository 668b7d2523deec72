/*
 * Immutable value pairing a footer state with a remaining count. Equality, hashing and the text
 * form all use both fields, so two instances with the same state and count are interchangeable as
 * keys.
 */
package app.ui;

public final class FooterMetadata {
  public final FooterState state;
  public final int remainingCount;

  public FooterMetadata(FooterState state, int remainingCount) {
    this.state = state;
    this.remainingCount = remainingCount;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FooterMetadata)) return false;
    FooterMetadata o = (FooterMetadata) other;
    // The state is compared by identity, not with equals.
    if (state != o.state) return false;
    return remainingCount == o.remainingCount;
  }

  @Override
  public final int hashCode() {
    // The state must be non-null here. For example, a count of 3 adds 3 to 31 times the state's
    // hash.
    return 31 * state.hashCode() + remainingCount;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append("FooterMetadata(state=")
            .append(state)
            .append(", remainingCount=")
            .append(remainingCount)
            .append(')'));
  }
}
