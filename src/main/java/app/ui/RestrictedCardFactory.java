/*
 * Report-card factory registered for RESTRICTED. Each call builds a StyleContext from the context,
 * item and callback and drops the string argument.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestrictedCardFactory implements ReportCardFactory {
    @Override
    public final ComponentSpec3<? extends MaskCard> create(Context context, Aweme aweme, String str, Function0<Unit> function0) {
        return new StyleContext(context, aweme, function0);
    }
}
