/*
 * Opens one Keva repository at class load and shares it through a static field.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class EditorProKevaRepo {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("EditorProKeva");
    }
}
