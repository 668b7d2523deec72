/*
 * A function reference that, when invoked with no arguments, calls requestData on the held
 * highlight page fragment and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestDataAction extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((LiveHighLightPageFragment) this.receiver).requestData();
        return Unit.INSTANCE;
    }

    public RequestDataAction(LiveHighLightPageFragment liveHighLightPageFragment) {
        // Passes arity 0, the method name and its signature string to the base class, along with
        // the fragment, which invoke later reads back as receiver.
        super(0, liveHighLightPageFragment, LiveHighLightPageFragment.class, "requestData", "requestData()V", 0);
    }
}
