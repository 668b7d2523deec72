/*
 * Submits an AI content task and returns a call that yields the resulting content.
 */
package app.ui;

public interface AiTaskSource {
    ApiCall<AlbumAiContent> submitTask(AlbumAiContent task);
}
