/*
 * Contract for building an AnimatorSet from two icon views, one named from and one named to.
 */
package app.ui;

import android.animation.AnimatorSet;

import com.bytedance.tux.icon.TuxIconView;

public interface IconSwapAnimatorFactory {

    AnimatorSet createAnimatorSet(TuxIconView from, TuxIconView to);
}
