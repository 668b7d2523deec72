/*
 * Handles response headers by reading the first value of one header. The result's first flag is
 * true only when that value starts with '1'; the second flag is always true.
 */
package app.battery;

import app.ui.CheckResult7;
import ui.HeaderCallback;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

public class HeaderFlagHandler implements HeaderCallback {
    public final long timestamp;

    public HeaderFlagHandler(long j) {
        this.timestamp = j;
    }

    @Override
    public final CheckResult7 onHeaders(Map<String, List<String>> map) {
        String str;
        List<String> list = map.get(PageManager.a(16777217, 0, 0L, "", new byte[0]));
        boolean z = false;
        if (list != null && (!(str = ListProtector.get(list, 0)).isEmpty())) {
            // Any non-empty value, whether or not it starts with '1', is still passed to
            // PageManager.a together with the stored timestamp.
            if (str.charAt(0) == '1') {
                z = true;
            }
            PageManager.a(134217729, 0, this.timestamp, str, null);
        }
        return new CheckResult7(z, true, null);
    }
}
