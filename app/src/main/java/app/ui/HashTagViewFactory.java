/*
 * A no-argument function object that, each time it is invoked, inflates one fixed layout resource
 * with a layout inflater taken from the captured Context, passing null as the parent.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashTagViewFactory extends Lambda implements Function0 {
    public final Context context;

    public HashTagViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ViewUtils5.inflate(com.ss.android.ugc.tiktok.lite.R.layout.h4j, ViewUtils5.layoutInflater(this.context), null);
    }
}
