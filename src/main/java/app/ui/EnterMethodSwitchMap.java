/*
 * Builds a table indexed by the ordinal of the imported EnterMiddlePageMethod enum, mapping
 * SYSTEM_BACK_METHOD to 1 and PRESS_LEFT_BACK to 2; any other constant stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.EnterMiddlePageMethod;

public final class EnterMethodSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$discover$model$EnterMiddlePageMethod = new int[EnterMiddlePageMethod.values().length];

    static {
        try { $SwitchMap$com$ss$android$ugc$aweme$discover$model$EnterMiddlePageMethod[EnterMiddlePageMethod.SYSTEM_BACK_METHOD.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$com$ss$android$ugc$aweme$discover$model$EnterMiddlePageMethod[EnterMiddlePageMethod.PRESS_LEFT_BACK.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
