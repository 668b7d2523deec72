/*
 * A Boolean callback that calls onBoardsFinished on its entity only when it is passed true. A
 * false value does nothing, and an argument that is not a Boolean fails the cast.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.playentity.BoardsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsFinishedCallback extends LambdaBase implements Function1 {
    public final BoardsEntity entity;

    @Override
    public final Object invoke(Object value) {
        if (((Boolean) value).booleanValue()) {
            this.entity.onBoardsFinished();
        }
        return Unit.INSTANCE;
    }

    public BoardsFinishedCallback(BoardsEntity entity) {
        super(1);
        this.entity = entity;
    }
}
