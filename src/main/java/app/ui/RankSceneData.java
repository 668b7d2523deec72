/*
 * Pairs a rank data model with a scene name in two final fields.
 */
package app.ui;

public final class RankSceneData {
    public final RankDataModel data;
    public final String sceneName;

    public RankSceneData(RankDataModel data, String sceneName) {
        this.data = data;
        this.sceneName = sceneName;
    }
}
