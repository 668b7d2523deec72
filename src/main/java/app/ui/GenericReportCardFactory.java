/*
 * Report-card factory registered for GENERIC. Each call passes all four arguments to a new
 * GenericCardMaskProvider.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenericReportCardFactory implements ReportCardFactory {
    @Override
    public final ComponentSpec3<? extends MaskCard> create(Context context, Aweme aweme, String str, Function0<Unit> function0) {
        return new GenericCardMaskProvider(context, aweme, str, function0);
    }
}
