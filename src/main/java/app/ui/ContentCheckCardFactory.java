/*
 * Report-card factory registered for CONTENT_CHECK. Each call builds a new
 * ContentCheckCardMaskProvider from the context, item, creation time and callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentCheckCardFactory implements ReportCardFactory {
    @Override
    public final ComponentSpec3<? extends MaskCard> create(Context context, Aweme aweme, String createTime, Function0<Unit> function0) {
        return new ContentCheckCardMaskProvider(context, aweme, createTime, function0);
    }
}
