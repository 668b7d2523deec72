package app.ui;

/**
 * Seven-argument function type that extends BillboardResult with the same result type R.
 */
public interface Function7<A1, A2, A3, A4, A5, A6, A7, R> extends BillboardResult<R> {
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
    */
    R apply(A1 p1, A2 p2, A3 p3, A4 p4, A5 p5, A6 p6, A7 p7);
}
