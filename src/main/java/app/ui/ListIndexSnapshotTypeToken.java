/*
 * A TypeToken subclass that captures ListIndexSnapshot as a Gson type, used when deserializing
 * stored snapshots.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;

public final class ListIndexSnapshotTypeToken extends TypeToken<ListIndexSnapshot> {
}
