/*
 * Reads the "fresco_total_opt" int from the "ab_repo_cold_boot" Keva repository, defaulting to 0;
 * NewUserCheck tests its lowest bit through FrescoTotalOptHolder.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrescoTotalOptLoader extends Lambda implements Function0{
    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        NewUserBitHolder.instance.getClass();
        return repo.getInt("fresco_total_opt", 0);
    }

    public FrescoTotalOptLoader() {
        super(0);
    }
}
