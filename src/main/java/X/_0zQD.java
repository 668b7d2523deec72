/*
 * Adds nothing of its own; it extends _0zQC and so exposes its static Sequence helpers.
 */
package X;

public class _0zQD extends _0zQC {
}
