package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ResourcesCompatOptProvider extends LambdaBase implements Function0 {
    public ResourcesCompatOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the cold-boot copy of tt_resources_compat_opt.
        return Keva.getRepo("ab_repo_cold_boot").getInt("tt_resources_compat_opt", 0);
    }
}
