/*
 * Function0 that returns a new EditServiceImpl on every invoke call; it holds no state, so any
 * instance behaves the same.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class CommentStickerFactory extends _0mlQ implements Function0 {
    public CommentStickerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EditServiceImpl();
    }
}
