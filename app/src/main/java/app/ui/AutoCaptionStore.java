/*
 * Keeps one handle to the Keva repository named auto_caption; the repository is fetched each time
 * an instance is created.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AutoCaptionStore {
    public final Keva repo = Keva.getRepo("auto_caption");
}
