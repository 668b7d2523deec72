package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogRecordShow extends Lambda implements Function0 {
    public final String aid;
    public final String component;
    public final String extra;
    public final String source;

    public LogRecordShow(String str, String str2, String str3, String str4) {
        super(0);
        this.aid = str;
        this.component = str2;
        this.extra = str3;
        this.source = str4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.obtain();
        // The aid appears twice: as the line prefix and after the recordShowProxy marker.
        // Constructor order is aid, component, extra, source.
        sb.append("aid: ").append(aid).append(" -- recordShowProxy#").append(aid).append(", ").append(component).append(", ").append(extra).append(", ").append(source);
        return StringBuilderUtils.build(sb);
    }
}
