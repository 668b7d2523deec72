/*
 * Plain record of one parsed action: scheme, name, a combined host string, a params map and an
 * origin tag, with a toString for logging.
 */
package app.ui;

import java.util.Map;

public final class ActionInfo4 {

    public Map<String, Object> params;
    public String host;
    public String name;
    /**
     * Defaults to "global", the same scheme ActionParser substitutes when a handler gives no
     * protocol.
     */
    public String scheme = "global";
    public String origin;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Action{scheme='").append(this.scheme)
                .append('\'').append(", name='").append(this.name).append('\'').append(", params=").append(this.params)
                .append(", host='").append(this.host).append('\'').append(", origin='").append(this.origin)
                .append('\'').append(", extra=").append((Object) null).append('}'));
    }
}
