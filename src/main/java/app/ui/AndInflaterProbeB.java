/*
 * Same probe for ViewInflater3 as its sibling class. It returns true after building and printing a
 * KClassRef2, or logs the ClassNotFoundException when a logger is set and returns false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AndInflaterProbeB extends LambdaBase implements Function0 {

    public AndInflaterProbeB() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            // Lets the checked ClassNotFoundException be caught below.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            final KClassRef2 kClass = ReflectionFactoryHolder.createKClass(ViewInflater3.class);
            System.out.println(kClass);
        } catch (final ClassNotFoundException e) {
            final ErrorLogger3 logger = ExecutorProvider2.logger;
            // The shared logger may be unset, so the failure is then dropped silently but still
            // reported as false.
            if (logger != null) {
                logger.log("Could not find AndInflater", e);
            }
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
