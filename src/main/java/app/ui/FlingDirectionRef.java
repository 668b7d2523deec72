/*
 * Kotlin function reference that passes a FlingDirection to AbRollRecordViewModel.onFlingGesture
 * and returns its result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 处理滑动手势的函数引用
public final class FlingDirectionRef extends FunctionReferenceBase implements Function1 {

    /**
     * Returns the boxed Boolean result instead of Unit, matching the boolean return in the
     * signature.
     */
    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((AbRollRecordViewModel) this.receiver).onFlingGesture((FlingDirection) obj));
    }
    public FlingDirectionRef(AbRollRecordViewModel abRollRecordViewModel) {
        super(1, abRollRecordViewModel, AbRollRecordViewModel.class, "onFlingGesture", "onFlingGesture(Lcom/ss/android/ugc/aweme/abroll/FlingDirection;)Z", 0);
    }

}
