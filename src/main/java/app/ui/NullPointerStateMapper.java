/*
 * Maps an upsert state to a copy whose first slot holds an ErrorResult wrapping a new
 * NullPointerException, and keeps the other slots.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullPointerStateMapper extends LambdaBase implements Function1 {
    public NullPointerStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return LiveIntelligentBoardsUpsertState.copy((LiveIntelligentBoardsUpsertState) o, new ErrorResult(new NullPointerException()), null, null, 6);
    }
}
