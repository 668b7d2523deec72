/*
 * Zero-argument function holding one KevaStorageRepo; invoke returns that repo's snapshotLegacyFs
 * result, and the reference is recorded under the name buildFsSnapshot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BuildFsSnapshotRefAlt extends FunctionReferenceBase implements Function0 {
    public BuildFsSnapshotRefAlt(KevaStorageRepo kevaStorageRepo) {
        super(0, kevaStorageRepo, KevaStorageRepo.class, "buildFsSnapshot", "buildFsSnapshot()Lcom/bytedance/amg/minigameruntime/common/platform_misc/StorageMigrationSnapshot;", 0);
    }

    @Override
    public final Object invoke() {
        return ((KevaStorageRepo) this.receiver).snapshotLegacyFs();
    }
}
