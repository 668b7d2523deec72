/*
 * Mutable holder for three scene strings, with a toString built for logging.
 */
package app.ui;

public final class SceneParams {

    public String sceneID;

    public String sceneTag;

    public String businessUIForm;

    @Override
    public final String toString() {
        // sceneTag is not printed, and sceneConfig and scenePlayer always print the literal null.
        // For example, sceneID "a" with businessUIForm null gives SceneParams{sceneID='a',
        // sceneConfig=null, businessUIForm='null', scenePlayer=null}.
        return StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("SceneParams{sceneID='")
                .append(this.sceneID)
                .append('\'')
                .append(", sceneConfig=")
                .append((Object) null)
                .append(", businessUIForm='")
                .append(this.businessUIForm)
                .append('\'')
                .append(", scenePlayer=")
                .append((Object) null)
                .append('}'));
    }
}
