package app.ui;

/**
 * Six-argument function type. Its method is named invoke, while Function7 onward name it apply.
 */
public interface Function6<A1, A2, A3, A4, A5, A6, R> extends BillboardResult<R> {
    /**
     * Invokes the function with the specified argument.
     *
     * @param p1 the first argument of the function
     * @param p2 the second argument of the function
     * @param p3 the third argument of the function
     * @param p4 the fourth argument of the function
     * @param p5 the fifth argument of the function
     * @param p6 the sixth argument of the function
    */
    R invoke(A1 p1, A2 p2, A3 p3, A4 p4, A5 p5, A6 p6);
}
