/*
 * Maps a PackageItem to its name() lowercased with the root locale; for example RESIGN_UP gives
 * "resign_up".
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResubTagNameMapper extends Lambda implements Function1 {

    public ResubTagNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PackageItem) obj).name().toLowerCase(Locale.ROOT);
    }
}
