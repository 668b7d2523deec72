/*
 * Builds component data for a key: it looks up a creator in
 * MuralComponentTables.componentCreators, invokes it only when it is a no-argument function, and
 * keeps the result only when it is a ComponentData3. That result is initialized with type and data
 * before it is returned. Any Throwable, including one thrown by the creator or by init, is logged
 * and yields null.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory9 {
    public static final int DEFAULT_TYPE = 0;
    
    public static ComponentData3 create(final int type, final String key, final MuralData muralData) {
        try {
            final Object creator = ((HashMap) MuralComponentTables.componentCreators).get(key);
            // An unknown key returns null without logging anything.
            if (creator != null) {
                Function0 function0;
                Object created;
                if (MapUtils7.isFunctionOfArity(0, creator) && (function0 = (Function0) creator) != null) {
                    created = function0.invoke();
                }
                else {
                    created = null;
                }
                ComponentData3 component;
                if (created instanceof ComponentData3) {
                    component = (ComponentData3) created;
                }
                else {
                    component = null;
                }
                MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ComponentFactory: create data: ").append(key).append(", ").append(component)));
                if (component != null) {
                    // The component is initialized before it is returned, so callers receive it
                    // ready to use.
                    component.init(type, muralData);
                    return component;
                }
            }
        }
        catch (Throwable t) {
            MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ComponentFactory: create data: ").append(key).append(", error: ").append(t.getMessage())));
        }
        return null;
    }
}
