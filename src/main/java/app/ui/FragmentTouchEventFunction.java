/*
 * Wraps the fragment's handleTouchEvent as a one-argument Kotlin function, so it can be passed
 * wherever a Function1 of MotionEvent is expected; each event is forwarded and Unit is returned.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentTouchEventFunction extends LambdaBase implements Function1<MotionEvent, Unit> {
    public final GameDetailMixPageBaseFragment fragment;

    public FragmentTouchEventFunction(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        // Arity 1 matches the single MotionEvent parameter of invoke.
        super(1);
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final Unit invoke(MotionEvent motionEvent) {
        this.fragment.handleTouchEvent(motionEvent);
        return Unit.INSTANCE;
    }
}
