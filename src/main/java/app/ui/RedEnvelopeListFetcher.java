/*
 * Zero-argument Kotlin function that, on each invoke, fetches the envelope list for the stored
 * room id and sec anchor id through ActivityTreasureBoxApi. It returns the result as an
 * Observable.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.network.ActivityTreasureBoxApi;

import kotlin.jvm.functions.Function0;

public final class RedEnvelopeListFetcher extends FunctionLambda implements Function0 {
    public final String roomId;
    public final String secAnchorId;

    public RedEnvelopeListFetcher(String roomId, String secAnchorId) {
        // The arity of 0 passed to the superclass matches Function0.
        super(0);
        this.roomId = roomId;
        this.secAnchorId = secAnchorId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The discarded getClass call only throws if getInstance returns null.
        ApiServiceLocator.getInstance().getClass();
        return ((ActivityTreasureBoxApi) ApiServiceLocator.getService(ActivityTreasureBoxApi.class)).getRedEnvelopList(this.roomId, this.secAnchorId).toObservable();
    }
}
