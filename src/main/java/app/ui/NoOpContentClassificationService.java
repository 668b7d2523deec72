/*
 * Content-classification service that shows nothing: getNoticeText returns an empty title and
 * empty spannable, and runWithoutNotice runs the given action at once on the calling thread.
 */
package app.ui;

import android.text.SpannableString;

import com.ss.android.ugc.aweme.compliance.IContentClassificationService;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class NoOpContentClassificationService implements IContentClassificationService {

    @Override
    public final Pair getNoticeText(HostActivity hostActivity, boolean z) {
        return new Pair("", new SpannableString(""));
    }

    @Override
    public final void runWithoutNotice(HostActivity hostActivity, Map map, Function0 function0) {
        function0.invoke();
    }


}
