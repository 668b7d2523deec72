/*
 * Function reference of arity 0 that calls updateMetaDataThenPublish on the SecondIdViewModel
 * receiver captured at construction and returns Unit. A receiver of any other type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MetaDataPublishRef extends FunctionReferenceBase implements Function0<Unit> {
    public MetaDataPublishRef(final Object boundReceiver) {
        super(0, boundReceiver, SecondIdViewModel.class, "updateMetaDataThenPublish",
                "updateMetaDataThenPublish()V", 0);
    }

    public Unit invoke() {
        SecondIdViewModel secondIdViewModel = (SecondIdViewModel) this.receiver;
        secondIdViewModel.updateMetaDataThenPublish();
        return Unit.INSTANCE;
    }
}
