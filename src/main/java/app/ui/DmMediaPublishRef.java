/*
 * Function reference of arity 0 that calls publishDMMedia on the SecondIdViewModel receiver
 * captured at construction and returns Unit. A receiver of any other type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DmMediaPublishRef extends FunctionReferenceBase implements Function0<Unit> {
    public DmMediaPublishRef(final Object boundReceiver) {
        super(0, boundReceiver, SecondIdViewModel.class, "publishDMMedia",
                "publishDMMedia()V", 0);
    }

    public Unit invoke() {
        SecondIdViewModel secondIdViewModel = (SecondIdViewModel) this.receiver;
        secondIdViewModel.publishDMMedia();
        return Unit.INSTANCE;
    }
}
