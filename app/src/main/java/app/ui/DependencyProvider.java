/*
 * An Initializable that hands out a single dependency of type DEPEND on request.
 */
package app.ui;

public interface DependencyProvider<DEPEND> extends Initializable {
    DEPEND getDependency();
}
