/*
 * Zero-argument function that finds the child view carrying a fixed resource id inside the
 * captured description assem's content view and returns it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ContentCounterViewFinder extends LambdaBase implements Function0 {
    public final CustomizedBoardTextEditContentDescriptionAssem contentAssem;

    @Override
    public Object invoke() {
        // The content view must already exist. The lookup is repeated on every call, and
        // findViewById yields null when no view in that tree has the id.
        View contentView = this.contentAssem.getContentView();
        return contentView.findViewById(R.id.yjy);
    }

    public ContentCounterViewFinder(CustomizedBoardTextEditContentDescriptionAssem typingAssem) {
        super(0);
        this.contentAssem = typingAssem;
    }
}
