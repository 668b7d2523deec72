/*
 * Component data that holds a URL and a business data string and builds its request log from
 * itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.RequestLog;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.io.Serializable;

public class ComponentUrlData extends BaseComponentData implements Serializable {
    /**
     * Both fields are transient, so Java serialization leaves them out and they come back null
     * after deserializing.
     */
    public final transient String url;
    public final transient String businessData;

    /**
     * Leaves both the URL and the business data null.
     */
    public ComponentUrlData() {
        this(null, null);
    }

    public String getBusinessData() {
        return this.businessData;
    }

    public String getUrl() {
        return this.url;
    }

    public ComponentUrlData(String str, String str2) {
        this.url = str;
        this.businessData = str2;
    }

    @Override
    public RequestLog getRequestLog() {
        return RequestLogParser.parseRequestLog(this);
    }
}
