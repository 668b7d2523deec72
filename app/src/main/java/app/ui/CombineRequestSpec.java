/*
 * Describes one sub-request inside a combined request: CombineChunkHandler reads its key, method,
 * content type, query params and body, and calls reset after building them.
 */
package app.ui;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class CombineRequestSpec<RESPONSE, INPUT> {
    public abstract boolean checkResponse(RESPONSE response);

    public abstract Object buildBody(INPUT input);

    public abstract Map<String, String> buildQueryParams(INPUT input);

    public abstract String getContentType();

    public abstract String getKey();

    public abstract String getMethod();

    public abstract void reset();

    /**
     * Defaults to null; a subclass that needs a generic response type overrides it.
     */
    public Type getResponseType() {
        return null;
    }

    public abstract Class<RESPONSE> getResponseClass();

    public boolean accepts(ProfileCardInput input) {
        return true;
    }
}
