/*
 * The recursive bound lets build() return the implementing type itself, which must be
 * Serializable.
 */
package app.ui;

import java.io.Serializable;

public interface SelfBuilder<T extends SelfBuilder<T>>
    extends Serializable {

    T build();
}
