/*
 * Immutable outcome of a route check: whether navigation is blocked, the target schema, a decision
 * code, the matched router name and the caller id.
 */
package app.ui;

public final class RouteResult4 {
    public final boolean needBlock;
    public final String schema;
    public final int code;
    public final String routerName;
    public final String callerId;

    public RouteResult4(boolean needBlock, String schema, int code, String routerName, String callerId) {
        this.needBlock = needBlock;
        this.schema = schema;
        this.code = code;
        this.routerName = routerName;
        this.callerId = callerId;
    }

    @Override
    public String toString() {
        // The text is labelled BostonRouteResult rather than with this class's name, so log lines
        // carry that prefix.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BostonRouteResult(needBlock=")
                .append(needBlock).append(", schema=")
                .append(schema).append(", code=")
                .append(code).append(", routerName=")
                .append(routerName).append(", callerId=")
                .append(callerId).append(')'));
    }
}
