/*
 * Function that ignores its argument and returns a new user guide control updater on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RecordHolderFactory extends LambdaBase implements Function1<Object, UserGuideControlUpdater> {

    @Override
    public final UserGuideControlUpdater invoke(Object param) {
        return new UserGuideControlUpdater();
    }

    public RecordHolderFactory() {
        super(1);
    }
}
