/*
 * Resource reference that wraps a ForestBuffer together with an InputStream opened on it. size
 * reports the holder's length, or 0 when there is no holder. release closes the stream and drops
 * any close error. withContext opens a new stream for the given context and wraps it in a new
 * response, or returns null when no stream opens.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Unit;

public final class ForestBufferResponse extends BaseResourceRef<ForestBuffer> {
    public final InputStream stream;

    @Override
    public final Integer size() {
        ForestBufferHolder holder = ((ForestBuffer) this.resource).holder;
        return holder != null ? holder.length : 0;
    }

    @Override
    public final void release() {
        try {
            this.stream.close();
            Unit unit = Unit.INSTANCE;
            // The Result values are built and then discarded, so a failed close leaves no trace
            // and is not rethrown.
            Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final BaseResourceRef<ForestBuffer> withContext(FetchContext context) {
        // The new response gets its own stream, so the stream held by this instance is left
        // untouched.
        InputStream openStream = ((ForestBuffer) this.resource).openStream(context, false);
        if (openStream != null) {
            return new ForestBufferResponse((ForestBuffer) this.resource, openStream);
        }
        return null;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("ForestBuffer, ").append((ForestBuffer) this.resource));
    }

    public ForestBufferResponse(ForestBuffer buffer, InputStream inputStream) {
        super(buffer, ForestBuffer.class, null, 12);
        this.stream = inputStream;
    }
}
