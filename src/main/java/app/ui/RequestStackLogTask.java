/*
 * Function0 that keeps a request's params, thread name, URL and headers, and on each invoke
 * renders them as a multi-line log text block.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class RequestStackLogTask extends LambdaBase implements Function0<Object> {
    public final Map<String, String> headers;
    public final InvokeParams params;
    public final String threadName;
    public final String url;

    public RequestStackLogTask(InvokeParams params, String threadName, String url, Map<String, String> headers) {
        super(0);
        this.params = params;
        this.threadName = threadName;
        this.url = url;
        this.headers = headers;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The text starts with a space and a newline and ends with a newline and a space. For id
        // 7, thread "main" and URL "u" it reads "id: 7 threadName: main", then "url: u", then the
        // headers.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(" \nLegacyStackEventHandler.handleRequestStack\nid: ");
        sb.append(this.params.id);
        sb.append(" threadName: ");
        sb.append(this.threadName);
        sb.append("\nurl: ");
        sb.append(this.url);
        sb.append('\n');
        // Appended through the map's string form; a null map appears as the text "null".
        sb.append(this.headers);
        sb.append("\n ");
        return StringBuilderUtils.toText(sb);
    }
}
