/*
 * Supplies exactly one task, the post's translation status from
 * PhotoModeOcrInfos.getTranslationInfo. The context reference, string and long arguments are not
 * used, and the returned list is an immutable singleton.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public final class PhotoModeTranslationProvider implements PhotoModeTaskProvider {
    @Override
    public final List<EventParam3> createTasks(WeakReference<Context> weakReference, Aweme aweme, String str, long j) {
        return Collections.singletonList(PhotoModeOcrInfos.getTranslationInfo(aweme));
    }
}
