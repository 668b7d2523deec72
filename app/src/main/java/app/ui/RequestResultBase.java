/*
 * Abstract read-only view of a request outcome: error, parameters, status code and message.
 */
package app.ui;

import java.util.LinkedHashMap;

public abstract class RequestResultBase {
    public abstract Throwable getThrowable();

    public abstract LinkedHashMap<String, String> getParams();

    public abstract Integer getCode();

    public abstract String getMessage();
}
