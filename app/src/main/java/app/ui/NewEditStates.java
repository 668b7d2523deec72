/*
 * Immutable holder of one int, state, whose equals, hashCode and toString are all based on that
 * field alone.
 */
package app.ui;

public final class NewEditStates {
  public final int state;

  public NewEditStates() {
    this(0);
  }

  // The argument is ignored; the state always starts at 0.
  public NewEditStates(int i) {
    this.state = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NewEditStates)) {
      return false;
    }
    NewEditStates newEditStates = (NewEditStates) obj;
    return this.state == newEditStates.state;
  }

  @Override
  public final int hashCode() {
    // Returning state directly keeps hashCode consistent with equals, which compares only state.
    return this.state;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.obtain().append("NewEditStates(state=").append(this.state).append(')'));
  }
}
