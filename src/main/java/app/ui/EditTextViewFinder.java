/*
 * Zero-argument Kotlin function that looks up a single view by resource id inside the text-edit
 * assem's content view and returns it, or null when no view has that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationTextEditContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class EditTextViewFinder extends LambdaBase implements Function0 {
    public final DecorationTextEditContentAssem assem;

    @Override
    public final Object invoke() {
        return assem.getContentView().findViewById(R.id.f6o);
    }

    public EditTextViewFinder(DecorationTextEditContentAssem decorationTextEditContentAssem) {
        super(0);
        this.assem = decorationTextEditContentAssem;
    }
}
