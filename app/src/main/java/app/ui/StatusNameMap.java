/*
 * HashMap of integer status codes to short names, filled in the constructor; codes 21 and 22 share
 * a name, as do 23 and 24.
 */
package app.ui;

import java.util.HashMap;

public final class StatusNameMap extends HashMap<Integer, String> {

    public StatusNameMap() {
        put(0, "normal");
        put(1, "ct_qe");
        put(2, "ct_se");
        put(5, "ct_he");
        put(21, "ct_hp");
        put(22, "ct_hp");
        put(23, "ct_ce");
        put(24, "ct_ce");
    }
}
