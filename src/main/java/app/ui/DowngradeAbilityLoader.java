/*
 * Builds a DowngradeAbilityModel by parsing, with Gson, the JSON stored under the
 * downgrade_ability_config_string preference, with DowngradeConfigHolder.abilityConfigString as
 * the preference default. Any throwable during the read or the parse yields a fixed default model
 * instead.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.boot.downgrade.DowngradeAbilityModel;

import kotlin.jvm.functions.Function0;

public final class DowngradeAbilityLoader extends LambdaBase implements Function0 {

    public DowngradeAbilityLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            Gson gson = GsonHolder7.gson;
            String stringPref = PrefsUtil.getStringPref(
                    AppContextHolder7.getAppContext(),
                    "downgrade_ability_config_string",
                    (String) DowngradeConfigHolder.abilityConfigString.getValue());
            result = gson.fromJson(stringPref, DowngradeAbilityModel.class);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            Object failure = new ResultFailure(th);
            Result2.constructor_impl(failure);
            result = failure;
        }
        // At this point result holds either the parsed model or a ResultFailure. A non-null
        // exception from Result2.exceptionOrNull_impl selects the fixed fallback model, which uses
        // 15000, 200 and 3000 as its first long values.
        if (Result2.exceptionOrNull_impl(result) != null) {
            result = new DowngradeAbilityModel(true, 15000L,
                    200L, 3000L,
                    0L, 0L, 0L, 0L, false,
                    true, false,
                    true, false,
                    true, 0L, true);
        }
        return result;
    }
}
