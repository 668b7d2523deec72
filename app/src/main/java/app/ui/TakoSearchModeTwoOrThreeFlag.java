package app.ui;

import kotlin.jvm.functions.Function0;

public final class TakoSearchModeTwoOrThreeFlag extends LambdaBase implements Function0 {
  public TakoSearchModeTwoOrThreeFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // True for modes 2 and 3; 0, 1 and any other value give false.
    return TakoSearchEntranceConfig.getMode() == 2 || TakoSearchEntranceConfig.getMode() == 3;
  }
}
