/*
 * Holds an ordered list of header name and value pairs, built from a JSON object, from a given
 * list, or empty. getValues matches names without regard to case and returns every match in order.
 * toJson writes the pairs to a JSON object, where a later duplicate name overwrites an earlier
 * one. EMPTY is a shared instance built by HeaderBuilder2.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class Headers3 {

    public static final Headers3 EMPTY = new HeaderBuilder2().build();
    public List<Header2> entries;

    /**
     * The JSON object wins when both arguments remain; mask 3, as used by the no-argument
     * constructor, discards both and gives an empty list.
     */
    public Headers3(JSONObject jSONObject, List list, int i) {
        // 掩码位表示对应参数使用默认值
        if ((i & 1) != 0) {
            jSONObject = null;
        }
        if ((i & 2) != 0) {
            list = null;
        }
        if (jSONObject != null) {
            this.entries = new ArrayList();
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String key = itKeys.next();
                Object oOpt = jSONObject.opt(key);
                // Keys whose value is missing are skipped; every other value is stored as its
                // toString text.
                if (oOpt != null) {
                    String strValueOf = oOpt.toString();
                    if (strValueOf != null) {
                        Header2 header2 = new Header2(key, strValueOf);
                        List<Header2> list2 = this.entries;
                        list2.add(header2);
                    }
                }
            }
        } else if (list != null) {
            // The given list is kept by reference, not copied, so later changes to it show up
            // here.
            this.entries = list;
        } else {
            this.entries = new ArrayList();
        }
    }

    public final List<String> getValues(String name) {
        List<Header2> list = this.entries;
        List<String> collection = new ArrayList<>();
        Iterator<Header2> iterator = list.iterator();
        while (iterator.hasNext()) {
            Header2 next = iterator.next();
            if (StringsKt.equals(next.name, name, true)) {
                collection.add(next.value);
            }
        }
        return collection;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        List<Header2> list = this.entries;
        for (Header2 header2 : list) {
            jSONObject.put(header2.name, header2.value);
        }
        return jSONObject;
    }

    public Headers3() {
        this(null, null, 3);
    }
}
