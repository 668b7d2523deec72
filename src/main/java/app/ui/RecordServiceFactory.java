/*
 * A no-argument function creating a new InternalRecordServiceImpl on each invoke(); nothing is
 * cached, so each call yields a distinct object.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.InternalRecordServiceImpl;

import kotlin.jvm.functions.Function0;

public final class RecordServiceFactory extends
                                        FunctionReference0Impl implements Function0 {
    public RecordServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InternalRecordServiceImpl();
    }
}
