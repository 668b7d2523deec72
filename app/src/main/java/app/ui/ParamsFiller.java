/*
 * Function that fills the map it receives with parameters. It first adds all of extraParams, then
 * either the entries parsed from value or a single key-to-value entry.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParamsFiller extends Lambda implements Function1 {
    public final Map<String, Object> extraParams;
    public final boolean parseParams;
    public final String value;
    public final String key;

    /**
     * Arguments come in the order value, key, extraParams, parseParams, which differs from the
     * field order.
     */
    public ParamsFiller(String value, String key, Map extraParams, boolean parseParams) {
        super(1);
        this.extraParams = extraParams;
        this.parseParams = parseParams;
        this.value = value;
        this.key = key;
    }

    @Override
    public Object invoke(Object obj) {
        Map params = (Map) obj;
        params.putAll(extraParams);
        // Later puts override extraParams on shared keys. For example, extraParams {a:1}, key "k",
        // value "v" and parseParams false give {a:1, k:"v"}. When parseParams is true, key is
        // unused.
        if (parseParams) {
            String parsedValue = value;
            if (parsedValue != null) {
                HashMap all = JsonMapUtils6.parseMap(parsedValue);
                if (all != null) {
                    params.putAll(all);
                }
            }
        } else if (value != null) {
            params.put(key, value);
        }
        return Unit.INSTANCE;
    }
}
