/*
 * Abstract base that fixes the DependencyRule type parameter to AppBarChild and adds no members.
 */
package app.ui;

public abstract class DramaAppBarRule extends DependencyRule<AppBarChild> {
}
