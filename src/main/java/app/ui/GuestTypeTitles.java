/*
 * Static lookup from the guest type keys co_host and multi_guest to string resource ids; any other
 * key maps to null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class GuestTypeTitles {
    public static final Map<String, Integer> guestTypeTitles = MapUtilsKt.mapOf(new Pair[]{new Pair("co_host", Integer.valueOf(R.string.wwg)), new Pair("multi_guest", Integer.valueOf(R.string.wwi))});
}
