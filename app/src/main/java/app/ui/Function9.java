package app.ui;

/**
 * Nine-argument function type that extends BillboardResult with the same result type R. Its method
 * is named apply, as in Function7.
 */
public interface Function9<A1, A2, A3, A4, A5, A6, A7, A8, A9, R> extends BillboardResult<R> {
    /**
     * Invokes the function with the specified argument.
     *
     * @param p1 the first argument of the function
     * @param p2 the second argument of the function
     * @param p3 the third argument of the function
     * @param p4 the fourth argument of the function
     * @param p5 the fifth argument of the function
     * @param p6 the sixth argument of the function
     * @param p7 the seventh argument of the function
     * @param p8 the eighth argument of the function
     * @param p9 the ninth argument of the function
    */
    R apply(A1 p1, A2 p2, A3 p3, A4 p4, A5 p5, A6 p6, A7 p7, A8 p8, A9 p9);
}
