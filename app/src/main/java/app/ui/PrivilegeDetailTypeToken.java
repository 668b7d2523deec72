/*
 * A concrete TypeToken subclass that lets Gson read the captured
 * GetSubPrivilegeDetailResponse.Data type at run time.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailTypeToken extends TypeToken<GetSubPrivilegeDetailResponse.Data> {
    public PrivilegeDetailTypeToken() {
        super();
    }
}
