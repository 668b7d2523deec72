package app.ui;

import android.animation.AnimatorSet;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Animation state of a panel: current state, two animator sets and a progress callback. */
public final class DrawerAnimState {
    public DrawerState state;
    @Nullable public AnimatorSet openAnimator;
    @Nullable public AnimatorSet closeAnimator;
    /**
     * Nullable progress callback taking two floats; check for null before invoking it.
     */
    @Nullable public Function2<? super Float, ? super Float, Unit> onProgress;
}
