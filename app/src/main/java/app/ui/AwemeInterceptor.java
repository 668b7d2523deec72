/*
 * Abstract step that edits a list of Aweme items in place through apply, with isApplicable as its
 * gate and a fixed state value given at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AwemeInterceptor<INTERCEPT> {
    public Function0<Unit> callback;
    public final INTERCEPT state;

    public abstract void apply(List<Aweme> list);

    public abstract boolean isApplicable();

    public AwemeInterceptor(INTERCEPT state) {
        this.state = state;
    }
}
