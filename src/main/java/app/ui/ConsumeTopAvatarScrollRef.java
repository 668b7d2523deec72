/*
 * Function0 reference that clears the top-avatar scroll-to-end state on a contact-select view
 * model. invoke writes null into the state field itself instead of calling the named method.
 */
package app.ui;

import com.ss.android.ugc.aweme.contactselect.ContactSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsumeTopAvatarScrollRef extends FunctionReferenceBase implements Function0 {
    /**
     * Accepts any Object, but invoke casts it, so a receiver of another type fails only when the
     * function is called.
     */
    public ConsumeTopAvatarScrollRef(Object model) {
        super(0, model, ContactSelectViewModel.class, "consumeTopAvatarScrollToEndState", "consumeTopAvatarScrollToEndState()V", 0);
    }

    @Override
    public final Object invoke() {
        MutableState state = ((ContactSelectViewModel) receiver).topAvatarScrollToEndState;
        Object v = state.getValue();
        // compareAndSet retries against the freshest value until it succeeds. A concurrent write
        // only costs another pass; the state still ends null.
        while (!state.compareAndSet(v, null)) {
            v = state.getValue();
        }
        return Unit.INSTANCE;
    }
}
