/*
 * Zero-argument function bound to one KevaStorageRepo; invoke calls buildKevaSnapshot on that repo
 * and hands back whatever it returns, unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BuildKevaSnapshotRef extends FunctionReferenceBase implements Function0 {
    public BuildKevaSnapshotRef(KevaStorageRepo kevaStorageRepo) {
        super(0, kevaStorageRepo, KevaStorageRepo.class, "buildKevaSnapshot", "buildKevaSnapshot()Lcom/bytedance/amg/minigameruntime/common/platform_misc/StorageMigrationSnapshot;", 0);
    }

    @Override
    public final Object invoke() {
        return ((KevaStorageRepo) this.receiver).buildKevaSnapshot();
    }
}
