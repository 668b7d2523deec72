/*
 * Wraps a smooth scroll that centers one position of a linear list as a no-argument function to
 * run later; invoking it calls ScrollHelper.smoothScrollToCenter with the stored manager,
 * position, context and offset and returns Unit.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutScrollAction extends LambdaBase implements Function0 {
    public final Context context;
    public final LinearLayoutManager layoutManager;
    public final double offset;
    public final int position;

    public LayoutScrollAction(LinearLayoutManager linearLayoutManager, int i, Context context, double d) {
        super(0);
        this.layoutManager = linearLayoutManager;
        this.position = i;
        this.context = context;
        this.offset = d;
    }

    @Override
    public final Object invoke() {
        ScrollHelper.smoothScrollToCenter(this.layoutManager, this.position, this.context, this.offset, 8);
        return Unit.INSTANCE;
    }
}
