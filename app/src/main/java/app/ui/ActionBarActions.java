/*
 * Immutable holder of one int, lol, whose equals, hashCode and toString are all based on that
 * field alone.
 */
package app.ui;

public final class ActionBarActions {
  public final int lol;

  public ActionBarActions() {
    this(0);
  }

  // The argument is ignored; the value always starts at 0.
  public ActionBarActions(int i) {
    this.lol = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionBarActions)) {
      return false;
    }
    ActionBarActions actionBarActions = (ActionBarActions) obj;
    return this.lol == actionBarActions.lol;
  }

  @Override
  public final int hashCode() {
    // Returning the int itself keeps hashCode consistent with equals, which compares only lol.
    return this.lol;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.obtain().append("ActionBarActions(lol=").append(this.lol).append(')'));
  }
}
