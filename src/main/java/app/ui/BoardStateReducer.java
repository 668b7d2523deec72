/*
 * State reducer for setState: ignores the previous AudienceBoardState and returns a new one built
 * from a OneShot wrapping the held BoardState2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardStateReducer extends Lambda implements Function1<AudienceBoardState, AudienceBoardState> {
    public final BoardState2 state;

    public BoardStateReducer(BoardState2 state) {
        super(1);
        this.state = state;
    }

    @Override
    public AudienceBoardState invoke(AudienceBoardState audienceBoardState) {
        return new AudienceBoardState(new OneShot<>(this.state));
    }
}
