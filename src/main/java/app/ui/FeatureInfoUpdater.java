/*
 * Runnable that forwards its captured flags, bio source and uid, together with the tracker's
 * currentUserKey, to AvatarGuideTracker.updateEveryFeature, all inside a named trace section.
 */
package app.ui;

public final class FeatureInfoUpdater implements Runnable {
    public final BioSource bioSource;
    public final boolean forceUpdate;
    public final boolean notify;
    public final String uid;

    public FeatureInfoUpdater(boolean z, BioSource bioSource, String str, boolean z2) {
        this.forceUpdate = z;
        this.bioSource = bioSource;
        this.uid = str;
        this.notify = z2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ProfileInfoCollectHelper@dae2.updateInfoForEveryFeature$1");
        try {
            AvatarGuideTracker avatarGuideTracker = AvatarGuideTracker.INSTANCE;
            boolean z = this.forceUpdate;
            BioSource bioSource = this.bioSource;
            String str = this.uid;
            boolean z2 = this.notify;
            // Read when run executes, not when the runnable was built, so a key changed in between
            // is the one passed on.
            String str2 = AvatarGuideTracker.currentUserKey;
            avatarGuideTracker.getClass();
            AvatarGuideTracker.updateEveryFeature(z, bioSource, str, z2, str2);
        } catch (Throwable th) {
            // Throwables the filter marks ignorable are swallowed and the trace still ends; any
            // other is rethrown before TraceLogger.end is reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ProfileInfoCollectHelper@dae2.updateInfoForEveryFeature$1");
    }
}
