/*
 * Fixed, ordered list of the specialized payment exception handlers. PayRouterImpl asks them in
 * exactly this order.
 */
package app.ui;

import java.util.List;

public final class HandlerRegistry3 {
    public static final List<AbsPaymentExceptionHandler3> handlers = ListUtils16.listOf(new AbsPaymentExceptionHandler3[]{new LivePayErrorHandler(), new PaymentGpHelperErrorHandler()});
}
