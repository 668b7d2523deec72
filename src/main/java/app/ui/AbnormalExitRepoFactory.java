/*
 * Supplies a Keva storage repository tied to one Repo. Each invoke() call appends a fixed
 * abnormal-exit suffix to the repo's name and asks Keva for the repository with that name.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AbnormalExitRepoFactory extends Lambda implements Function0 {

    public final Repo repo;

    public AbnormalExitRepoFactory(Repo repo) {
        super(0);
        this.repo = repo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(this.repo.name);
        newBuilder.append("_studio_abnormal_exit_repo");
        return Keva.getRepo(StringBuilderUtils.build(newBuilder));
    }
}
