/*
 * Callbacks a caller supplies to hear a privilege detail's raw response, parsed result or failure.
 */
package app.ui;

import com.google.gson.n;

public interface PrivilegeStateListener {
    void onFailure(ErrorStateAlt errorStateAlt);

    void onRawResponse(ApiResponse<n> response);

    void onStateChanged(PrivilegeDetailHolder privilegeDetailHolder, boolean fromCache);
}
