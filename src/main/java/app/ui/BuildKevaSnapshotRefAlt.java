/*
 * Zero-argument function holding one KevaStorageRepo; each invoke calls the repo's
 * buildKevaSnapshot and returns that result without any conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BuildKevaSnapshotRefAlt extends FunctionReferenceBase implements Function0 {
    public BuildKevaSnapshotRefAlt(KevaStorageRepo kevaStorageRepo) {
        super(0, kevaStorageRepo, KevaStorageRepo.class, "buildKevaSnapshot", "buildKevaSnapshot()Lcom/bytedance/amg/minigameruntime/common/platform_misc/StorageMigrationSnapshot;", 0);
    }

    @Override
    public final Object invoke() {
        return ((KevaStorageRepo) this.receiver).buildKevaSnapshot();
    }
}
