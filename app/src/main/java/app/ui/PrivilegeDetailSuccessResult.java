/*
 * Successful detail outcome wrapping the response data; isCached starts false and is the only
 * field that can change after construction.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PrivilegeDetailSuccessResult extends PrivilegeDetailResult {
    public final PGCGetSubPrivilegeDetailResponse.Data data;
    public boolean isCached;

    public PrivilegeDetailSuccessResult(PGCGetSubPrivilegeDetailResponse.Data data) {
        this.data = data;
        this.isCached = false;
    }
}
