/*
 * Hands out an MDWithOriginSelectHelper with an unspecified type parameter.
 */
package app.ui;

public interface OriginSelectHelperProvider {

    MDWithOriginSelectHelper<?> getMDWithOriginSelectHelper();
}
