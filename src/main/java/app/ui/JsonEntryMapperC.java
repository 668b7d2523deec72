/*
 * A singleton mapper that casts its argument to JsonEntry and wraps the key and value in a
 * CommonJsonRespWithUrlAlt. The cast of value to n fails unless it is an n.
 */
package app.ui;

import com.google.gson.n;

public final class JsonEntryMapperC<T, R> implements ResultMapper {
    public static final JsonEntryMapperC INSTANCE = new JsonEntryMapperC();


    @Override
    public final Object apply(Object obj) {
        JsonEntry entry = (JsonEntry) obj;
        return new CommonJsonRespWithUrlAlt(
                entry.key,
                (n) entry.value
        );
    }
}
