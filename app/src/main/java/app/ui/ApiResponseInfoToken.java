/*
 * Subclassing TypeToken captures PayloadHolder as a full generic type for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ApiResponseInfoToken extends TypeToken<PayloadHolder> {
}
