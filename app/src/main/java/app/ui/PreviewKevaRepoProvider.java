package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the "ttlive_preview_repo" Keva repository. Each invoke calls getRepo again.
 */
public final class PreviewKevaRepoProvider extends LambdaBase implements Function0 {
    public PreviewKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ttlive_preview_repo");
    }
}
