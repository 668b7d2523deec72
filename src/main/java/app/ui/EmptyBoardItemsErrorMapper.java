/*
 * Maps any input to a board word state holding a LoadFailure whose Throwable carries the message
 * "no data".
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyBoardItemsErrorMapper extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        LoadFailure<BoardWordList> failure = new LoadFailure<>(new Throwable("no data"));
        return new BoardWordState(failure);
    }

    public EmptyBoardItemsErrorMapper() {
        super(1);
    }
}
