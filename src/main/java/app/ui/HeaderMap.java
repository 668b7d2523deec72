/*
 * Header map that keeps caller-cased names for output while mirroring each entry under a
 * lower-cased name in the owning response.
 */
package app.ui;

import java.util.HashMap;

@SuppressWarnings("serial")
public final class HeaderMap extends HashMap {
    public final HttpResponse3 response;

    public HeaderMap(HttpResponse3 response) {
        this.response = response;
    }

	@Override
	public final Object put(Object key, Object value) {
        ((HashMap) this.response.lowerCaseHeaders).put( key == null ? null : ((String)key).toLowerCase(), value );
		return super.put(key, value);
	}
}
