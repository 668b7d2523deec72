/*
 * Supplies a fixed list of eight handler and method classes, in the order written, for
 * registration by a caller.
 */
package app.ui;

import java.util.List;

public final class InterceptorClassRegistry {

    public static final int DEFAULT_FLAG = 0;

    public static List getInterceptorClasses() {
        return ListUtils16.listOf(

                EcFetchCommonDataHandler.class,

                ReviewEntranceHandler.class,

                PdpCardPageLogMethod.class,

                PdpInterceptorA.class,
                PdpInterceptorB.class,

                PdpActionMethod.class,

                PdpHalfScreenScrollHandler.class,

                PdpDelegateMethod.class
        );
    }
}
