package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;


public final class LoadingExperienceOptReader extends Lambda<Integer> implements Function0<Integer> {
    public LoadingExperienceOptReader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        try {
            return Keva.getRepo("ab_repo_cold_boot").getInt("loading_experience_opt", 0);
        } catch (Exception unused) {
            // Any exception from the repo read yields 0, which leaves every bit flag off.
            return 0;
        }
    }
}
