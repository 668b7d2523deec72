/*
 * Wraps the top-area API's back-button handler as a no-argument function; invoking it calls
 * onClickBackButton on the stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackButtonClickFunction extends FunctionReferenceBase implements Function0<Unit> {
    public BackButtonClickFunction(SocialEditTopUIApi socialEditTopUIApi) {
        super(0, socialEditTopUIApi, SocialEditTopUIApi.class, "onClickBackButton", "onClickBackButton()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((SocialEditTopUIApi) this.receiver).onClickBackButton();
        return Unit.INSTANCE;
    }
}
