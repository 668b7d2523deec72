/*
 * Feature2 holding the live scene, role, anchor level and game short/long ratio. copyFrom
 * overwrites all four from another LiveFeature2. diffScene reports the other object's scene only
 * when it is a real change.
 */
package app.ui;

/**
 * 直播特征：场景、角色、主播等级和游戏短长比
 */
public final class LiveFeature2 implements Feature2 {

    public LiveScene2 scene;
    public Role2 role;
    public int anchorLevel;
    public float gameShortLongRatio;

    public LiveFeature2() {
        this.scene = LiveScene2.DEFAULT;
        this.role = Role2.DEFAULT;
        this.anchorLevel = -1;
        this.gameShortLongRatio = 1.0f;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("TTLHLiveFeature{currentScene=").append(scene)
                .append(", role=").append(role)
                .append(", anchorLevel=").append(anchorLevel)
                .append(", gameShortLongRatio=").append(gameShortLongRatio)
                .append('}'));
    }

    @Override
    public void copyFrom(Feature2 other) {
        // Null or a different Feature2 type is ignored, leaving every field unchanged.
        if (other == null || !(other instanceof LiveFeature2)) {
            return;
        }
        LiveFeature2 liveFeature = (LiveFeature2) other;
        this.scene = liveFeature.scene;
        this.role = liveFeature.role;
        this.anchorLevel = liveFeature.anchorLevel;
        this.gameShortLongRatio = liveFeature.gameShortLongRatio;
    }

    @Override
    public LiveScene2 diffScene(Feature2 other) {
        if (other == null || !(other instanceof LiveFeature2)) {
            return null;
        }
        LiveScene2 newScene = ((LiveFeature2) other).scene;
        // A DEFAULT scene on the other side never counts as a change. For example, current A and
        // incoming B returns B, while incoming A or incoming DEFAULT returns null.
        if (newScene != LiveScene2.DEFAULT && newScene != this.scene) {
            return newScene;
        }
        return null;
    }
}
