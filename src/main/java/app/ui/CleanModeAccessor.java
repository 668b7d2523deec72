/*
 * Singleton property reference exposing ClearScreenState.cleanMode, which the getter signature
 * types as a CleanModeEnum.
 */
package app.ui;

public final class CleanModeAccessor extends PropertyReference {

    public static final CleanModeAccessor INSTANCE = new CleanModeAccessor();

    public CleanModeAccessor() {
        super(ClearScreenState.class, "cleanMode", "getCleanMode()Lcom/ss/android/ugc/aweme/CleanModeEnum;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; a receiver of the wrong type fails the cast.
        return ((ClearScreenState) obj).cleanMode;
    }
}
