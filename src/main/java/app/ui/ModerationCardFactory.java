/*
 * Report-card factory registered for MODERATION. Unlike the content-check, prohibited and generic
 * factories, it drops the creation-time string.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModerationCardFactory implements ReportCardFactory {
    @Override
    public final ComponentSpec3<? extends MaskCard> create(Context context, Aweme aweme, String str, Function0<Unit> function0) {
        return new ModerationCardMaskProvider(context, aweme, function0);
    }
}
