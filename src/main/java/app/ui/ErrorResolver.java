/*
 * Turns any Throwable into a PanelPage2 built by createException: a WalletException is unwrapped
 * and resolved again, a PanelPage2 has its codes and message copied, other exceptions get zero
 * codes with their own message, and a non-Exception Throwable is wrapped in a PaymentError2 whose
 * errorMsg is "unknown " plus its message.
 */
package app.ui;

public final class ErrorResolver {
    public static PanelPage2 resolve(Throwable err) {
        if (err instanceof WalletException) {
            return ErrorResolver.resolve(((WalletException) err).getError());
        }
        if (err instanceof PanelPage2) {
            PanelPage2 panelPageCase = (PanelPage2) err;
            // Only these six values carry over; every other constructor argument takes
            // createException's fixed values, so the result is a new object, never err itself.
            return ErrorResolver.createException(
                panelPageCase.getErrorCode(),
                panelPageCase.getDetailCode(),
                panelPageCase.getInternalCode(),
                panelPageCase.getMappedErrorCode(),
                panelPageCase.getMappedErrorMessage(),
                panelPageCase.getException()
            );
        }
        if (err instanceof Exception) {
            // String.valueOf turns a null message into the text "null", so new RuntimeException()
            // yields mappedErrorMessage "null".
            return ErrorResolver.createException(
                0,  // errorCode
                0,  // detailCode
                0,  // internalCode
                "0",  // mappedErrorCode
                String.valueOf(err.getMessage()),  // mappedErrorMessage
                (Exception) err  // exception
            );
        }
        return ErrorResolver.createException(
            0,  // errorCode
            0,  // detailCode
            0,  // internalCode
            "0",  // mappedErrorCode
            String.valueOf(err.getMessage()),  // mappedErrorMessage
            new PaymentError2(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("unknown ")
                        .append(err.getMessage())
                )
            )  // exception
        );
    }

    /**
     * Builds the PanelPage2 from the six given values plus fixed ones: 1 first, the query tag
     * string, nulls, 0 and 2944.
     */
    public static PanelPage2 createException(int errorCode, int detailCode, int internalCode, String mappedErrorCode, String mappedErrorMessage, Exception exception) {
        return new PanelPage2(
                1,
                errorCode,
                detailCode,
                mappedErrorCode,
                mappedErrorMessage,
                "ttlive_query_pipo_purchase",
                exception,
                null,
                null,
                0,
                internalCode,
                null,
                2944,
                null
        );
    }
}
