/*
 * Gson type token that keeps List<? extends PhoneCountryData> as the target type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;

import java.util.List;

public final class PhoneCountryListToken extends TypeToken<List<? extends PhoneCountryData>> {}
