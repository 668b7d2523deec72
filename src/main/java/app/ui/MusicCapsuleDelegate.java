/*
 * Starts the music capsule loading coroutine in the host's coroutine scope and passes each call's
 * arguments straight through.
 */
package app.ui;

public final class MusicCapsuleDelegate {
    public final MixEditingMaterialOperationComponent host;
    
    /**
     * Set when loading is shown and read to work out the reported duration. It is reset to 0 after
     * a report, and 0 means there is nothing to report.
     */
    public long loadingStartTime;

    public MusicCapsuleDelegate(MixEditingMaterialOperationComponent host) {
        this.host = host;
    }

    public final void launchLoading(boolean showLoading, MixAsset material, boolean reportEnabled, int status, boolean forceShowMusic) {
        CoroutineLauncher6.launch(
            this.host.coroutineScope, 
            null, 
            null, 
            new MusicCapsuleLoadingCoroutine(material, this, showLoading, status, reportEnabled, forceShowMusic, null), 
            3
        );
    }
}
