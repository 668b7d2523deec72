/*
 * Generic base that keeps a growable list of delegates, starting empty.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import builder.AppContextHolder8;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class DelegateAdapter2<T, BUILDER extends AppContextHolder8<T, BUILDER, VH>, VH extends FadeInViewHolder<T>>
{
    /**
     * Each triple holds a factory making a view holder from a parent ViewGroup, a Boolean test
     * over a position and an item, and a callback given a position and a RecyclerView.
     */
    public final List<ValueTriple<Function1<ViewGroup, VH>, Function2<Integer, Object, Boolean>, Function2<Integer, RecyclerView, Unit>>> delegates = new ArrayList
            <ValueTriple<Function1<ViewGroup, VH>, Function2<Integer, Object, Boolean>, Function2<Integer, RecyclerView, Unit>>>();

    public DelegateAdapter2(AsyncDifferConfig config) {
    }
}
