/*
 * Kotlin no-argument function that looks up the child view with id R.id.bw0 inside the content
 * assem's root view. It returns null, as findViewById does, when no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentRootViewFinder extends Lambda implements Function0 {
    public final LiveBoardsPageContentAssem contentAssem;

    public ContentRootViewFinder(LiveBoardsPageContentAssem contentAssem) {
        super(0);
        this.contentAssem = contentAssem;
    }

    @Override
    public final Object invoke() {
        return contentAssem.getRootView().findViewById(R.id.bw0);
    }
}
