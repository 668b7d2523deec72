/*
 * Pairs a Keva repository handle with a name; both are fixed at construction.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaRepoRef {
    public final Keva keva;
    public final String name;

    public KevaRepoRef(Keva keva, String name) {
        this.keva = keva;
        this.name = name;
    }
}
