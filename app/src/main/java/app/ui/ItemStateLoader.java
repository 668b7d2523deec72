/*
 * Loads Counter states for a list of string ids and passes the resulting id-to-Counter map to a
 * callback.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ItemStateLoader {
    void load(List<String> ids, Function1<? super Map<String, Counter>, Unit> callback);
}
