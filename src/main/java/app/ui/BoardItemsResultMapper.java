/*
 * Whatever argument invoke gets, it wraps the stored page's items and total, with the allowEmpty
 * flag, into a BoardWordList, then a LoadSuccess, then a new BoardWordState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardItemsResultMapper extends LambdaBase implements Function1 {
    public final BoardWordListResult source;
    public final boolean allowEmpty;

    @Override
    public final Object invoke(Object obj) {
        LoadSuccess success = new LoadSuccess<>(new BoardWordList(source.items, source.total, allowEmpty));
        return new BoardWordState(success);
    }

    public BoardItemsResultMapper(BoardWordListResult source, boolean allowEmpty) {
        super(1);
        this.source = source;
        this.allowEmpty = allowEmpty;
    }
}
