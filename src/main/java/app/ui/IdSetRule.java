/*
 * Interceptor that blocks any model whose id is in the set given at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.Set;

public final class IdSetRule extends BaseInterceptor {
    public final Set<String> ids;

    @Override
    public final boolean check(SelectCallback callback, TikTokMediaModel target) {
        // The model is cast to MediaModel to read its id; the field holds the caller's set itself,
        // so later changes to that set apply.
        return this.ids.contains(((MediaModel) target).id);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public IdSetRule(Set<String> set) {
        this.ids = set;
    }
}
