/*
 * Immutable view state holding a single loadingStatus flag, with equals, hashCode and toString
 * built on it. Both constructors set loadingStatus to false, so every instance carries false and
 * all instances compare equal.
 */
package app.ui;

public final class GeneralPostPaymentGuideState implements ViewState {

  public final boolean loadingStatus;

  public GeneralPostPaymentGuideState() {
    this(0);
  }

  public GeneralPostPaymentGuideState(int mask) {
    this.loadingStatus = false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GeneralPostPaymentGuideState)) {
      return false;
    }
    GeneralPostPaymentGuideState otherState = (GeneralPostPaymentGuideState) other;
    // Equality rests only on loadingStatus, which matches the hash below.
    return loadingStatus == otherState.loadingStatus;
  }

  @Override
  public int hashCode() {
    return ViewUtils5.hashBoolean(loadingStatus);
  }

  @Override
  public String toString() {
    return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("GeneralPostPaymentGuideState(loadingStatus=").append(loadingStatus).append(')'));
  }
}
