/*
 * Serializable factory that returns an AwemeCardFactory2 for a given integer type.
 */
package app.ui;

import java.io.Serializable;

public interface ProviderFactory3 extends Serializable {
    AwemeCardFactory2 provider(int type);
}
