/*
 * Binds one item view for a RecyclerView and exposes its children as delegated properties. Each
 * property reads through a kotlin.Lazy, so its lookup runs on first access and the same value is
 * returned afterwards. The holder keeps no other state, and nothing here runs a lookup until a
 * property is read.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

// Every child is looked up lazily; the number selects the lookup done by AwS540S0100000_13.
class MHMultiHostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The cast to Lazy<ViewGroup> is unchecked at runtime because of type erasure. A child of the
     * wrong type only shows up as a ClassCastException when containerView is first read.
     */
    val containerView: ViewGroup by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1004)) as Lazy<ViewGroup>
    /**
     * topPanel and bottomPanel share the type ScalableTextView2 and carry the same unchecked-cast
     * caveat as containerView.
     */
    val topPanel: ScalableTextView2 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1023)) as Lazy<ScalableTextView2>
    val bottomPanel: ScalableTextView2 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 948)) as Lazy<ScalableTextView2>
    /**
     * From here on no type is declared, so each property takes whatever type lazyNone's Lazy
     * yields. The number in each name matches the number passed to the lookup.
     */
    val lazyView962 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 962))
    val lazyView1007 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1007))
    val lazyView971 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 971))
    val lazyView998 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 998))
    val lazyView1017 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1017))
    val lazyView1001 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1001))
    val lazyView1022 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1022))
    val lazyView973 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 973))
    val lazyView952 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 952))
    val lazyView965 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 965))
    val lazyView966 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 966))
    val lazyView964 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 964))
    val lazyView968 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 968))
    val lazyView1025 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1025))
    val lazyView967 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 967))
    val lazyView1021 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1021))
    val lazyView954 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 954))
    val lazyView956 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 956))
    val lazyView996 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 996))
    val lazyView1016 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1016))
    val lazyView1009 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1009))
    val lazyView1011 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 1011))
}
