/*
 * Kotlin function reference that hands a Function1 argument to
 * AbRollRecordViewModel.onExitCapturePage and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 退出拍摄页的函数引用
public final class CaptureExitRef extends FunctionReferenceBase implements Function1 {

    /**
     * The argument is cast unchecked to the raw Function1 type; another type throws
     * ClassCastException, while null passes through.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AbRollRecordViewModel) this.receiver).onExitCapturePage((Function1) obj);
        return Unit.INSTANCE;
    }
    public CaptureExitRef(AbRollRecordViewModel abRollRecordViewModel) {
        super(1, abRollRecordViewModel, AbRollRecordViewModel.class, "onExitCapturePage", "onExitCapturePage(Lkotlin/jvm/functions/Function1;)V", 0);
    }

}
