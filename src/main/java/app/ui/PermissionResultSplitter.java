/*
 * Splits permission results into a pair of parallel arrays, names and codes, keeping the input
 * order.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;

public final class PermissionResultSplitter {

    public static final Pair<String[], int[]> splitResults(PermissionResult2... results) {
        ArrayList<String> permissions = new ArrayList<>(results.length);
        for (PermissionResult2 permissionResult : results) {
            permissions.add(permissionResult.permission);
        }
        String[] permissionArray = permissions.toArray(new String[0]);
        ArrayList<Integer> result = new ArrayList<>(results.length);
        for (PermissionResult2 permissionResult : results) {
            // GRANTED maps to 0 and every other state maps to -1. For (p1, GRANTED) and (p2, any
            // other state), the pair is ([p1, p2], [0, -1]). Calling with no arguments gives two
            // empty arrays.
            result.add(permissionResult.state == PermissionState.GRANTED ? 0 : -1);
        }

        return new Pair<>(permissionArray, ListUtils17.toIntArray(result));
    }
}
