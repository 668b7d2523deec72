/*
 * Function object of arity one that ignores its argument and builds an AvoidUpvoteState from the
 * captured flag and text.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanWrapperMapper extends Lambda implements Function1 {
    public final boolean enabled;
    public final String text;

    @Override
    public final Object invoke(Object obj) {
        // The flag is wrapped in a new OneShot on each call, so no two results share one.
        return new AvoidUpvoteState(new OneShot(Boolean.valueOf(this.enabled)), this.text);
    }

    public BooleanWrapperMapper(String text, boolean enabled) {
        super(1);
        this.text = text;
        this.enabled = enabled;
    }
}
