/*
 * Fills the AI confirmation dialog from the builder it receives as its argument: button 0 runs
 * AiContinueLambda and button 1 runs AiCancelLambda, each labelled from a string resource and
 * capturing the handler, request and entrance as needed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiOptionsLambda extends LambdaBase implements Function1 {
    public final DecorationSmbReviewDisclaimerCheckHandler this$0;
    public final InsertBoardCheckRequest $request;
    public final String $entrance;

    public AiOptionsLambda(DecorationSmbReviewDisclaimerCheckHandler decorationSmbReviewDisclaimerCheckHandler, InsertBoardCheckRequest insertBoardCheckRequest, String str) {
        super(1);
        this.this$0 = decorationSmbReviewDisclaimerCheckHandler;
        this.$request = insertBoardCheckRequest;
        this.$entrance = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a DialogBuilder6, otherwise this cast throws ClassCastException.
        DialogBuilder6 dialogBuilder6 = (DialogBuilder6) obj;
        String stringResource = DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.ugh);
        // A missing resource string becomes an empty label instead of a null; the second button
        // applies the same fallback inline.
        if (stringResource == null) {
            stringResource = "";
        }
        dialogBuilder6.addButton(0, stringResource, new AiContinueLambda(this.this$0, this.$request, this.$entrance));
        String stringResource2 = DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.ugi);
        dialogBuilder6.addButton(1, stringResource2 != null ? stringResource2 : "", new AiCancelLambda(this.$request, this.$entrance));
        return Unit.INSTANCE;
    }
}
