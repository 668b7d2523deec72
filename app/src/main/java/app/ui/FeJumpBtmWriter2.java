/*
 * Stores the captured fe_jump_page_btm value into the JSONObject it is given, acting as a
 * one-argument Kotlin function returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FeJumpBtmWriter2 extends Lambda implements Function1 {
    public final String feJumpPageBtm;

    public FeJumpBtmWriter2(String feJumpPageBtm) {
        super(1);
        this.feJumpPageBtm = feJumpPageBtm;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-JSONObject argument fails the cast with ClassCastException; a null value makes
        // org.json's put remove the key instead of writing it.
        try {
            ((JSONObject) obj).put("fe_jump_page_btm", this.feJumpPageBtm);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
