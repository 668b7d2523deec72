package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

/**
 * Maps a PlayEventState to a copy whose one slot holds this aweme in a ResultHolder.
 */
public final class AwemeFieldUpdater extends LambdaBase implements Function1 {
    public final Aweme aweme;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Copies the state with one field replaced; the mask marks every other argument as defaulted.
        return PlayEventState.copy$default((PlayEventState) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ResultHolder<>(this.aweme), null, null, null, null, null, null, null, null, null, 268173311);
    }

    public AwemeFieldUpdater(Aweme aweme) {
        super(1);
        this.aweme = aweme;
    }
}
