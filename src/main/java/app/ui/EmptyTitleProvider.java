/*
 * TitleProvider that ignores the context and always returns an empty title.
 */
package app.ui;

import android.content.Context;

public final class EmptyTitleProvider implements TitleProvider {

    @Override
    public final String getTitle(Context context) {
        return "";
    }
}
