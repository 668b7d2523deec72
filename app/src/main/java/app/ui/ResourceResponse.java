/*
 * Mutable result of a resource request; errorMessage keeps its default text until someone assigns
 * another.
 */
package app.ui;

import java.io.InputStream;

public final class ResourceResponse {
    public int statusCode;
    public InputStream stream;
    public String errorMessage = "Unknown error occurs in requesting resource.";
}
