/*
 * Reports whether the keyboard helper's shared visibility value is true by unboxing its current
 * value.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.ui.AccountKeyBoardHelper;

public final class AccountKeyboardState {
    public static boolean isKeyboardVisible() {
        return AccountKeyBoardHelper.keyboardVisible.getValue().booleanValue();
    }
}
