package app.ui;

import java.util.concurrent.Future;

public final class FutureUtils3 {

    /**
     * Waits for the result, ignoring interrupts while waiting, and restores the interrupt flag afterwards.
     */
    public static <V> V getUninterruptibly(Future<V> future) {
        boolean interrupted = false;
        while (true) {
            V v;
            try {
                v = future.get();
            } catch (InterruptedException e) {
                // The interrupt flag is cleared once InterruptedException is thrown, so remember
                // it and call get() again.
                interrupted = true;
                continue;
            } catch (Throwable throwable) {
                // The flag is restored even when the future failed, before its exception leaves.
                if (interrupted) {
                    ViewUtils5.currentThread().interrupt();
                }
                // get()'s own exception, including the checked ExecutionException, is thrown as
                // is, without wrapping.
                throw sneakyThrow(throwable);
            }
            if (interrupted) {
                ViewUtils5.currentThread().interrupt();
            }
            return v;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so no checked exception has to be declared.
        throw (T) thrown;
    }
}
