/*
 * Holds one shared Keva repository, opened under a fixed name when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ChromaKeyTutorialStore {
    public static final Keva store = Keva.getRepo("chroma_key_tutorial");
}
