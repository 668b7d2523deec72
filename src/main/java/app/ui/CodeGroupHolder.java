/*
 * Holds a fixed list of integer code groups, built once at class load; each of the seven groups
 * holds exactly one code.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class CodeGroupHolder {

    public static final List<List<Integer>> codeGroups;

    static {
        // Each code is wrapped by Collections.singletonList, so every inner list is immutable.
        List<List<Integer>> groups =
                ListHelpers.listOf(
                        new List[]{Collections.singletonList(724), Collections.singletonList(1163), Collections.singletonList(787), Collections.singletonList(788), Collections.singletonList(490), Collections.singletonList(477), Collections.singletonList(745)});
        codeGroups = groups;
    }
}
