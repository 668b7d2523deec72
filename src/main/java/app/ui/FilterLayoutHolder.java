/*
 * Holds a final reference to one StoryEditFilterScene2 given at construction.
 */
package app.ui;

public final class FilterLayoutHolder {
    public final StoryEditFilterScene2 scene;

    public FilterLayoutHolder(StoryEditFilterScene2 storyEditFilterScene2) {
        this.scene = storyEditFilterScene2;
    }
}
