/*
 * Same LayoutLoader2 probe as its sibling but prints with a newline. It yields true when the
 * KClassRef2 is built, and false after optionally logging a ClassNotFoundException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AsyncLayoutInflaterProbeB extends LambdaBase implements Function0 {

    public AsyncLayoutInflaterProbeB() {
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
            final KClassRef2 inflaterCls = ReflectionFactoryHolder.createKClass(LayoutLoader2.class);
            System.out.println(inflaterCls);
        } catch (final ClassNotFoundException e) {
            final ErrorLogger3 logger = ExecutorProvider2.logger;
            // With no logger set, the failure is not logged but the probe still returns false.
            if (logger != null) {
                logger.log("Could not find AsyncLayoutInflater", e);
            }
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
