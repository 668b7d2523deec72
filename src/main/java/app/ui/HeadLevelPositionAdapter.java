/*
 * Function-reference wrapper exposing LevelPositionChecker.checkPosition as a four-argument
 * function. invoke casts the first argument to CheckResult, unboxes the next three Numbers as
 * pitch, roll and yaw, and returns the boxed result.
 */
package app.ui;

public final class HeadLevelPositionAdapter extends FunctionReferenceBase implements Function4 {
    public HeadLevelPositionAdapter(LevelPositionChecker levelPositionChecker) {
        super(4, levelPositionChecker, LevelPositionChecker.class, "checkPosition", "checkPosition(Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/aigc/CheckResult;FFF)Z", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return ((PositionChecker) this.receiver).checkPosition((CheckResult) obj, (((Number) obj2).floatValue()), (((Number) obj3).floatValue()), (((Number) obj4).floatValue()));
    }
}
