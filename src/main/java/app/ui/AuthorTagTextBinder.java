/*
 * Sets tag text on the author info assem's title view from a pair of strings, using the assem's
 * context. The first string is passed as the anchor label and the second as a further string.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorTagTextBinder extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object self, Object value) {
        VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) self;
        Pair pair = (Pair) value;
        // A null pair leaves the title untouched; the title view itself may still be null when it
        // is passed on.
        if (pair != null) {
            Context context = assem.getContext_2();
            String anchorLabel = (String) pair.getFirst();
            String secondString = (String) pair.getSecond();
            TuxTextView titleTextView = assem.titleView;
            TuxTextView targetView = titleTextView == null ? null : titleTextView;
            TextStyleUtil.setTagText(context, anchorLabel, secondString, targetView);
        }
        return Unit.INSTANCE;
    }

    public AuthorTagTextBinder() {
        super(2);
    }
}
