/*
 * A deferred log message for a failed status bar height lookup. When invoked it joins the resource
 * id and the exception's message. For example, resourceId=17 gives "getStatusBarHeight exception,
 * resourceId=17, msg=" followed by the message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusBarHeightErrorLogger extends Lambda<Object> implements Function0<Object> {
    public final int resourceId;
    public final Exception exception;

    public StatusBarHeightErrorLogger(int resourceId, Exception exception) {
        super(0);
        this.resourceId = resourceId;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("getStatusBarHeight exception, resourceId=").append(this.resourceId).append(", msg=").append(this.exception.getMessage()));
    }

}
