/*
 * A zero-argument function that builds a new LiveBottomTabHolder around its stored protocol on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.LiveBottomTabProtocol;

import kotlin.jvm.functions.Function0;

public final class LiveBottomTabFactory extends LambdaBase implements Function0 {

    public final LiveBottomTabProtocol protocol;

    public LiveBottomTabFactory(LiveBottomTabProtocol liveBottomTabProtocol) {
        super(0);
        this.protocol = liveBottomTabProtocol;
    }

    @Override
    public final Object invoke() {
        return new LiveBottomTabHolder(this.protocol);
    }
}
