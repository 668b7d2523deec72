/*
 * Declares three shared-element transition operations on an activity and a view array: building a
 * transition Bundle, starting a transition with one callback, and starting one with two callbacks.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function3;

public interface SharedElementTransitionHelper {
    Bundle createTransitionBundle(FragmentActivity activity, View[] viewArr);

    void startTransition(FragmentActivity activity, View[] viewArr, int i, Function3 function3);

    /**
     * The first callback takes a Boolean, a string list and a string-to-view map; the second takes
     * two Booleans and a Transition.
     */
    void startTransitionWithCallbacks(Activity activity, View[] viewArr, int i, Function3<? super Boolean, ? super List<String>, ? super Map<String, View>, Unit> function3, Function3<? super Boolean, ? super Boolean, ? super Transition, Unit> function32);
}
