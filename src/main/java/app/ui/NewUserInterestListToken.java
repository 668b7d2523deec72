/*
 * Gson TypeToken capturing List of NewUserInterestStruct, so that getType() gives the full generic
 * type for deserializing such a list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct;

import java.util.List;

public final class NewUserInterestListToken extends TypeToken<List<? extends NewUserInterestStruct>> {
}
