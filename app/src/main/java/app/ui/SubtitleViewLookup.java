/*
 * Wraps a view in a no-argument function that looks up one fixed child ID each time it is invoked.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubtitleViewLookup extends Lambda implements Function0 {
    public final View view;

    public SubtitleViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Returns null when no descendant carries this ID, and the result is never cached.
        return view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.kj2);
    }
}
