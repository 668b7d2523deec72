/*
 * Captures the type List of AppInfo so Gson can deserialize JSON arrays into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.xbridge.AbsPipoIsAppInstalledMethodIDL;

import java.util.List;

public final class AppInfoListToken
    extends TypeToken<List<AbsPipoIsAppInstalledMethodIDL.AppInfo>> {
}
