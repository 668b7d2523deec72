/*
 * Accumulates Header2 name/value pairs in insertion order and packs them into a Headers3; it can
 * start empty, start from a Headers3's entries, or be refilled from a JSON object.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class HeaderBuilder2 {
    public final List<Header2> headers;

    public HeaderBuilder2() {
        this.headers = new ArrayList<>();
    }

    /**
     * Copies the entries into a new list, so later additions leave the source's list unchanged;
     * null entries give an empty builder.
     */
    public HeaderBuilder2(Headers3 source) {
        List entries = source.entries;
        if (entries == null) {
            entries = new ArrayList<Header2>();
        }

        this.headers = new ArrayList<>((Collection<? extends Header2>) entries);
    }

    public final void add6(String name, String value) {
        // 将 Header 加入集合
        this.headers.add(new Header2(name, value));
    }

    public final Headers3 build() {
        return new Headers3(null, this.headers, 1);
    }

    /**
     * Replaces all existing headers with one entry per JSON key, each value taken as optString's
     * text form.
     */
    public final void fromJson(JSONObject obj) {
        // 1. 清空原有的 headers
        this.headers.clear();

        // 2. 获取所有 key
        Iterator<String> keys = obj.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            // 3. 取对应 value（转为字符串）
            String value = obj.optString(key);

            if (value != null) {
                // 4. 添加到 headers
                headers.add(new Header2(key, value));
            }
        }
    }
}
