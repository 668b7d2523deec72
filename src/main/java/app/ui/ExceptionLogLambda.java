/*
 * Deferred log message: it keeps a tag, a name, a message and a list of bricks, and joins them
 * into "exception:tag name message, list" only when invoked. The string cost is paid only if a
 * caller invokes it.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ExceptionLogLambda extends AbstractLambda implements Function0 {
    public final String tag;
    public final String name;
    public final String message;
    public final List<ViewBrick> rootList;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception:").append(this.tag).append(' ').append(this.name).append(' ').append(this.message).append(", ").append(this.rootList));
    }

    public ExceptionLogLambda(String str, String str2, String str3, List<ViewBrick> list) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.tag = str;
        this.name = str2;
        this.message = str3;
        this.rootList = list;
    }
}
