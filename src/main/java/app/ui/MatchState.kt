/*
 * Immutable nearby-users state with two user lists, permission and page state, a concurrent
 * per-user reported map, and an event callback.
 */
package app.ui

import java.util.concurrent.ConcurrentMap

data class NearByUsersVMState(
    val userList: List<MatchedUserStruct>,
    val newFollowerList: List<MatchedUserStruct>,

    val bluetoothPermission: BluetoothPermissionState,
    val pageState: NearByPageState,
    val userShowReportedMap: ConcurrentMap<String, Boolean>,
    val userEventSink: (MatchedUserStateEvent) -> Unit,
) : ViewState
