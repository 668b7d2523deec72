/*
 * Maps a FeedCellParams object to a new SparkCardPresenter; LynxCardSlotFirst uses it as its item
 * mapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LynxCardItemMapperFirst extends LambdaBase implements Function1 {
    public LynxCardItemMapperFirst() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new SparkCardPresenter((FeedCellParams) obj);
    }
}
