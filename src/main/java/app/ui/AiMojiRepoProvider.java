/*
 * Builds the Keva repository for a store when invoked: it appends the store's scope to the prefix
 * ai_moji_ and opens the repository with that name, so each scope has its own storage.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AiMojiRepoProvider
        extends LambdaBase implements Function0 {

    public final SocialAvatarStore store;

    public AiMojiRepoProvider(SocialAvatarStore socialAvatarStore) {
        super(0);
        this.store = socialAvatarStore;
    }

    @Override
    public final Object invoke() {
        String str;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("ai_moji_");
        str = this.store.scope;
        return Keva.getRepo(StringBuilderUtils.build(newBuilder.append(str)));
    }
}
