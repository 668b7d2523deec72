/*
 * Process-wide static holders: a mutable list of RegistryItem and a single shared EmptyRegistry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class RegistryHolder {
    public static final List<RegistryItem> list = new ArrayList<>();
    public static final EmptyRegistry emptyRegistry = new EmptyRegistry();
}
