/*
 * Returns a title from the context's string resources, or null if the lookup throws, which
 * includes a null context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class LocalizedTitleProvider implements TitleProvider {

    public static volatile LocalizedTitleProvider instance;

    @Override
    public final String getTitle(Context context) {
        try {
            return context.getResources().getString(R.string.omt);
        } catch (Exception unused) {
            return null;
        }
    }
}
