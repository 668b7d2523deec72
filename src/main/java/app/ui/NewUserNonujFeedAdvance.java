/*
 * Computes the new_user_nonuj_feed_request_advance integer. When the strategy API is enabled, a
 * random draw keeps the value 1 about half the time and reads the setting the rest of the time;
 * otherwise the setting is always read.
 */
package app.ui;

import com.bytedance.ies.abmock.ClientExpManager;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

public final class NewUserNonujFeedAdvance extends LambdaBase implements Function0 {
    public NewUserNonujFeedAdvance() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            boolean strategyEnabled = StrategyApiHolder.getStrategyApi().isStrategyEnabled();
            int value = 1;
            if (strategyEnabled) {
                // nextFloat returns a value in [0, 1), so a draw of 0.3 keeps 1 and a draw of 0.7
                // reads the setting; each invoke makes a new draw.
                float abGroup = new SecureRandom().nextFloat();
                if (!(abGroup < 0.5)) {
                    value = SettingsManager2.getPrimaryProvider().getInt(ClientExpManager.new_user_nonuj_feed_request_advance(), "new_user_nonuj_feed_request_advance", true);
                }
            } else {
                value = SettingsManager2.getPrimaryProvider().getInt(ClientExpManager.new_user_nonuj_feed_request_advance(), "new_user_nonuj_feed_request_advance", true);
            }
            result = value;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A caught Throwable becomes a ResultFailure, which maps to 0 here, so a failed settings
        // read returns 0 instead of throwing.
        return Result2.exceptionOrNull_impl(result) != null ? Integer.valueOf(0) : result;
    }
}
