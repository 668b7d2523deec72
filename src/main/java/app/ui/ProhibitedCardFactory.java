/*
 * Report-card factory registered for PROHIBITED. Each call builds a new ProhibitCardMaskProvider
 * from the context, item, creation time and callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProhibitedCardFactory implements ReportCardFactory {
    @Override
    public final ComponentSpec3<? extends MaskCard> create(Context context, Aweme aweme, String createTime, Function0<Unit> function0) {
        return new ProhibitCardMaskProvider(context, aweme, createTime, function0);
    }
}
