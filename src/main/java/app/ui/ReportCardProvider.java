/*
 * Same create signature as ReportCardFactory, declared as a separate interface over
 * CardFactoryBase.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ReportCardProvider extends CardFactoryBase {
    ComponentSpec3<? extends MaskCard> create(Context context, Aweme aweme, String str, Function0<Unit> function0);
}
