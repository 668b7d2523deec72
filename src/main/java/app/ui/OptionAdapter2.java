/*
 * Factory contract that builds a view holder for one option from a context, two ints and a
 * callback that receives an option.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import optionlist.OptionListAdapter;

public interface OptionAdapter2<OPTION extends RecordOptionBase, VIEW_HOLDER extends OptionListAdapter.ViewHolder> {
    VIEW_HOLDER createViewHolder(Context context, OPTION option, int i, int i2, Function1<? super OPTION, Unit> function1);
}
