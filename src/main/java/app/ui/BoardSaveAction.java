/*
 * A one-argument callback that passes its BoardItemView argument and the owner's Context to
 * showEffectBoard on the owner's view model. The argument must be a BoardItemView.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSaveAction extends LambdaBase implements Function1 {
    public final BoardDisplayView owner;

    @Override
    public final Object invoke(Object p0) {
        this.owner.getViewModel().showEffectBoard(((BoardItemView)p0), this.owner.getContext());
        return Unit.INSTANCE;
    }

    public BoardSaveAction(BoardDisplayView owner) {
        super(1);
        this.owner = owner;
    }
}
