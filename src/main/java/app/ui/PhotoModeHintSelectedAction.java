/*
 * A suspend block that starts motion on up to two MotionControllers held in shared ValueBox slots.
 * create copies the block with the same two boxes for a new completion, invoke creates a copy and
 * runs it at once, and invokeSuspend does the work inside a named systrace section. It reads each
 * box's element when it runs, not when it is built, so a controller stored into a box after
 * construction is still started.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c="com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem$onViewCreated$1$onPageSelected$3", f="PhotoModeLastImageHintAssem.kt", l={}, m="invokeSuspend")
public final class PhotoModeHintSelectedAction extends _0mlP implements Function2 {
    public final ValueBox<MotionController> first;
    public final ValueBox<MotionController> second;

    public PhotoModeHintSelectedAction(ValueBox<MotionController> valueBox, ValueBox<MotionController> valueBox2, _03KS<? super PhotoModeHintSelectedAction> continuation) {
        super(2, (_03KS) continuation);
        first = valueBox;
        second = valueBox2;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new PhotoModeHintSelectedAction(first, second, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger._systrace_begin$wechatBacktrace("PhotoModeLastImageHintAssem@a033.onViewCreated$1$onPageSelected$3");
        _07td.LJFF();
        // Rethrows if the resumed value holds a failure, before any controller is touched.
        ResultUtils.throwOnFailure(result);
        MotionController motionController = first.element;
        // An empty box is skipped; each controller gets startMotion(true) on its own.
        if (motionController != null) {
            motionController.startMotion(true);
        }
        motionController = second.element;
        if (motionController != null) {
            motionController.startMotion(true);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger._systrace_end$wechatBacktrace("PhotoModeLastImageHintAssem@a033.onViewCreated$1$onPageSelected$3");
        return unit;
    }
}
