/*
 * Lazily finds a view inside the error assem's content view by its resource id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateErrorAssem;

import kotlin.jvm.functions.Function0;

public final class ErrorButtonLookup extends LambdaBase implements Function0 {
    public final IntelligentBoardTemplateErrorAssem assem;

    public ErrorButtonLookup(IntelligentBoardTemplateErrorAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // The search runs on every invoke and yields null when no view with that id exists.
        return this.assem.getContentView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.bwg);
    }
}
