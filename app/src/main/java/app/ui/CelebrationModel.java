/*
 * Empty StoryInput that serves as the celebration variant's model type.
 */
package app.ui;

public final class CelebrationModel implements StoryInput {
}
