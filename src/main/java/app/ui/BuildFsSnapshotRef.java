/*
 * Zero-argument function bound to one KevaStorageRepo; invoke calls snapshotLegacyFs on that repo
 * and returns its result, while the recorded reference name is buildFsSnapshot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BuildFsSnapshotRef extends FunctionReferenceBase implements Function0 {
    public BuildFsSnapshotRef(KevaStorageRepo kevaStorageRepo) {
        super(0, kevaStorageRepo, KevaStorageRepo.class, "buildFsSnapshot", "buildFsSnapshot()Lcom/bytedance/amg/minigameruntime/common/platform_misc/StorageMigrationSnapshot;", 0);
    }

    @Override
    public final Object invoke() {
        return ((KevaStorageRepo) this.receiver).snapshotLegacyFs();
    }
}
