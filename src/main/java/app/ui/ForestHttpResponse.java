/*
 * Resource reference over an HTTP cache entry. release closes the entry and swallows any
 * exception, and withContext always returns null, so it is never rebound to a new context.
 * toString shows the request URL.
 */
package app.ui;

import kotlin.Unit;

public final class ForestHttpResponse extends BaseResourceRef<CacheMeta2> {
    @Override
    public final void release() {
        try {
            ((CacheMeta2) this.resource).close();
            Unit unit = Unit.INSTANCE;
            Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final BaseResourceRef<CacheMeta2> withContext(FetchContext context) {
        return null;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("HTTPResponse, url: ").append(((CacheMeta2) this.resource).urlInfo.url));
    }

    public ForestHttpResponse(CacheMeta2 mnVar) {
        super(mnVar, CacheMeta2.class, null, 12);
    }
}
