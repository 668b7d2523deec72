/*
 * Map holding one entry, enter_from, copied from the provider at construction.
 */
package app.ui;

import java.util.HashMap;

public final class EnterFromParams2 extends HashMap<String, String> {
    public EnterFromParams2(EnterFromParamsProvider provider) {
        put("enter_from", provider.enterFrom);
    }
}
