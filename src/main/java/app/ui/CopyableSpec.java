/*
 * The contract for animation option values; every implementation overrides copy and returns a new
 * instance.
 */
package app.ui;

public interface CopyableSpec extends IAnimationOptions<CopyableSpec> {
}
