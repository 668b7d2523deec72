/*
 * Immutable view state holding one init flag, with equality, hashing and toString all based on it.
 * Both constructors leave init false, so all instances compare equal.
 */
package app.ui;

public final class CommentMenuVMState implements ViewState {

  public final boolean init;

  public CommentMenuVMState() {
    this(0);
  }

  public CommentMenuVMState(int mask) {
    this.init = false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CommentMenuVMState)) {
      return false;
    }
    CommentMenuVMState otherState = (CommentMenuVMState) other;
    return init == otherState.init;
  }

  @Override
  public int hashCode() {
    // The hash uses only init, matching what equals compares.
    return ViewUtils5.hashBoolean(init);
  }

  @Override
  public String toString() {
    return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("CommentMenuVMState(init=").append(init).append(')'));
  }
}
