/*
 * One-argument mapping from an AudienceDecorationState to a new state. The new state keeps the old
 * status and carries the captured Board wrapped in a fresh EventWrapper. The input state object
 * itself is never modified.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.jvm.functions.Function1;

public final class BoardStateMapper extends LambdaBase implements Function1 {
    public final Board board;

    public BoardStateMapper(Board board) {
        this.board = board;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AudienceDecorationState audienceDecorationState = (AudienceDecorationState) obj;
        EventWrapper boardEvent = new EventWrapper<>(this.board);
        int status = audienceDecorationState.status;
        return new AudienceDecorationState(status, boardEvent);
    }
}
