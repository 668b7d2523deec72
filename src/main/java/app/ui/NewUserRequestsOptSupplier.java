/*
 * Reads an experiment int by key from the primary settings provider and returns it boxed.
 * Exceptions thrown by getInt are not caught, so they reach whoever calls invoke.
 */
package app.ui;

import com.bytedance.ies.abmock.ClientExpManager;

import kotlin.jvm.functions.Function0;

public final class NewUserRequestsOptSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(ClientExpManager.new_user_requests_optimization(), "new_user_requests_optimization", true);
    }

    public NewUserRequestsOptSupplier() {
        super(0);
    }
}
