/*
 * Process-wide mutable map from string keys to actions that run against a FragmentActivity.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentActivity;

public final class HandlerRegistry {
    public static final HashMap<String, Function1<FragmentActivity, Unit>> handlers = new HashMap<>();
}
