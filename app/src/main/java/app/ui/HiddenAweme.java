/*
 * Marker Aweme subtype that carries an initVisible flag, true by default; InitVisibleItemInserter
 * inserts one with the flag cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class HiddenAweme extends Aweme {
    public boolean initVisible = true;

    public final boolean getInitVisible() {
        return this.initVisible;
    }

    public final void setInitVisible(boolean initVisible) {
        this.initVisible = initVisible;
    }
}
