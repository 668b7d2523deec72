/*
 * Reads the publish cover logic refactor switch on every call, passing false as the final
 * argument.
 */
package app.ui;

public final class PublishCoverLogicRefactorFlag {
    public static boolean isPublishCoverLogicRefactorEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "publish_cover_logic_refactor",
                true,
                false
        );
    }
}
