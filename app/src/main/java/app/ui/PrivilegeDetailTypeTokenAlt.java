/*
 * Captures the same type as PrivilegeDetailTypeToken, a TypeToken for
 * GetSubPrivilegeDetailResponse.Data usable by Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailTypeTokenAlt extends TypeToken<GetSubPrivilegeDetailResponse.Data> {
    public PrivilegeDetailTypeTokenAlt() {
        super();
    }
}
