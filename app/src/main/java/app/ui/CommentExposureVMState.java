/*
 * Immutable view state with one flag, init, plus value-based equals, hashCode and toString. Both
 * constructors set init to false, so every instance is equal to every other and shares one hash
 * code.
 */
package app.ui;

public final class CommentExposureVMState implements ViewState {

  public final boolean init;

  public CommentExposureVMState() {
    this(0);
  }

  public CommentExposureVMState(int mask) {
    this.init = false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CommentExposureVMState)) {
      return false;
    }
    CommentExposureVMState otherState = (CommentExposureVMState) other;
    return init == otherState.init;
  }

  @Override
  public int hashCode() {
    // The hash comes from init alone, which keeps it consistent with equals.
    return ViewUtils5.hashBoolean(init);
  }

  @Override
  public String toString() {
    return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("CommentExposureVMState(init=").append(init).append(')'));
  }
}
