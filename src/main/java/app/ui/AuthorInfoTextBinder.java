/*
 * Applies a text style to the author info assem's title view when a numeric value arrives. It
 * passes that value and a Feed/author key marked as flagged to the toolbar binding helper.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorInfoTextBinder extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object self, Object value) {
        VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) self;
        // The value must be a Number; any other type throws ClassCastException.
        int binaryCompatibilityVersion = ((Number) value).intValue();

        TuxTextView titleView = assem.titleView;
        TuxTextView target = titleView == null ? null : titleView;
        AnimationCallback3 font = EventKeyFactory.create("Feed", "author", 3, null);
        font.flagged = true;

        ToolBarViewUtils.bindTextStyle(target, binaryCompatibilityVersion, font);
        return Unit.INSTANCE;
    }

    public AuthorInfoTextBinder() {
        super(2);
    }
}
