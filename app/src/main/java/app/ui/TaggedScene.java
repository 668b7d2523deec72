package app.ui;

/**
 * 标记接口：为 Scene 提供标签
 */

public interface TaggedScene {

    /**
     * BaseScene2.show adds the scene to the router under this tag.
     */
    String getTag();
}
