/*
 * Wraps a reflected Type by handing it to TypeTokenBase's constructor.
 */
package app.ui;

import java.lang.reflect.Type;

public final class PovTypeToken<T> extends TypeTokenBase<T> {
    public static final long serialVersionUID = 0;

    public PovTypeToken(Type type) {
        super(type);
    }
}
