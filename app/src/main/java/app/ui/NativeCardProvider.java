/*
 * Pairs an integer view type with a factory that builds a card holder from a parent ViewGroup and
 * a binder that takes the holder, the item and its position. The card list adapter scans its
 * providers for a matching viewType in both creation and binding, and it uses the first match.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NativeCardProvider {
    public final Function1<ViewGroup, CardViewHolder6> createHolder;
    public final int viewType;
    public final Function3<CardViewHolder6, NativeTypeBase, Integer, Unit> bindHolder;

    public NativeCardProvider(int viewType,
            Function1<? super ViewGroup, ? extends CardViewHolder6> createHolder,
            Function3<? super CardViewHolder6, ? super NativeTypeBase, ? super Integer, Unit> bindHolder) {
        this.viewType = viewType;
        // The wildcard function types are narrowed to exact ones by unchecked casts, which Java
        // permits because generic types are erased at runtime.
        this.createHolder = (Function1<ViewGroup, CardViewHolder6>)createHolder;
        this.bindHolder = (Function3<CardViewHolder6, NativeTypeBase, Integer, Unit>)bindHolder;
    }
}
