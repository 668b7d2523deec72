/*
 * Singleton accessor that reads the boolean resetCleanModeFlag of a FootNoteRatingCardState and
 * returns it boxed. Other argument types fail the cast.
 */
package app.ui;

public final class ResetCleanModeFlagProperty extends PropertyAccessor {
    public static final ResetCleanModeFlagProperty INSTANCE = new ResetCleanModeFlagProperty();

    public final Object get(Object obj) {
        return Boolean.valueOf(((FootNoteRatingCardState) obj).resetCleanModeFlag);
    }

    public ResetCleanModeFlagProperty() {
        super(FootNoteRatingCardState.class, "resetCleanModeFlag", "getResetCleanModeFlag()Z", 0);
    }
}
