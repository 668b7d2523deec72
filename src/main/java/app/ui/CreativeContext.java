/*
 * Combines the edit, mention, branded-content, edit-model and tools-provider host roles.
 */
package app.ui;

public interface CreativeContext extends PublishEditHost, PublishMentionHost, PublishBrandedContentHost, PublishEditProvider, ToolsProvider {
}
