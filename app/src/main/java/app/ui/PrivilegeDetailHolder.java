/*
 * Pairs fixed subscription privilege response data with a mutable isLoaded flag that starts false;
 * callers may change the flag but not the data reference.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeDetailHolder extends PrivilegeDetailBase {
    public final GetSubPrivilegeDetailResponse.Data data;
    public boolean isLoaded;

    public PrivilegeDetailHolder(GetSubPrivilegeDetailResponse.Data data) {
        this.data = data;
        this.isLoaded = false;
    }
}
