/*
 * Fills a one-element scene name array, holding "autocut_list", in the static initializer.
 */
package app.ui;

import java.util.Collections;

public final class AiCreateScenes {
    static {
        sceneNames = Collections.singletonList("autocut_list").toArray(new String[0]);
    }
    public static final String[] sceneNames;
}
