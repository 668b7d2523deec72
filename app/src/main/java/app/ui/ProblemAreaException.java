/*
 * An unchecked exception whose message joins the given message and problem area. For example,
 * "load failed" and "header" give "load failed,problem area:header".
 */
package app.ui;

/**
 * Exception to report an area with problems
 */
public final class ProblemAreaException extends RuntimeException {

    public static final long serialVersionUID = -1549862548075188968L;

    public ProblemAreaException(String message, String problemArea) {
        super(StringBuilderPool.release(StringBuilderPool.acquire().append(message).append(",problem area:").append(problemArea)));
    }
}
