/*
 * Gson type token whose subclassing keeps List<? extends BanInfo> available at runtime for
 * deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.compliance.api.model.BanInfo;

import java.util.List;

public final class BanInfoListTypeToken extends TypeToken<List<? extends BanInfo>> {
	public BanInfoListTypeToken() {
		super();
	}
}
