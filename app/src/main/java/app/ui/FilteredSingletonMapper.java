/*
 * Function from an edit model to a tag list: it returns a one-element list holding the stored tag
 * when the predicate accepts, else an empty list.
 */
package app.ui;

import kotlin.collections.EmptyList;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilteredSingletonMapper extends Lambda implements Function1 {
    public final Function1<VideoPublishEditModel, Boolean> predicate;
    public final String tag;

    public final Object invoke(Object obj) {
        // The predicate's result is cast to Boolean and unboxed, so a null return throws
        // NullPointerException.
        if ((Boolean) ((Function1) predicate).invoke(obj)) {
            return Collections.singletonList(tag);
        }
        return EmptyList.INSTANCE;
    }

    public FilteredSingletonMapper(String tag, Function1 predicate) {
        super(1);
        this.predicate = predicate;
        this.tag = tag;
    }
}
