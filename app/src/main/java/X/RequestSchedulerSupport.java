/*
 * Declares a final class that has no fields or methods of its own.
 */
package X;

public final class RequestSchedulerSupport {
}
