/*
 * Zero-argument function bound to one ViewNode2; each invoke asks that node for its component key,
 * so callers see the current key rather than one captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentKeyGetter extends FunctionReferenceBase implements Function0<String> {
    public ComponentKeyGetter(ViewNode2 node) {
        super(0, node, ViewNode2.class, "getComponentKey", "getComponentKey()Ljava/lang/String;", 0);
    }

    @Override
    public final String invoke() {
        return ((ViewNode2) this.receiver).getComponentKey();
    }
}
