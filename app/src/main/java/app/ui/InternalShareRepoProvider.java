/*
 * Supplies the Keva repository named internal_share_last_share as a no-argument function and keeps
 * no reference to it between invokes.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InternalShareRepoProvider extends Lambda implements Function0 {
    public InternalShareRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("internal_share_last_share");
    }
}
