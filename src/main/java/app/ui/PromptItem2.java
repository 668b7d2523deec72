/*
 * Common contract of every prompt: an id, a prompt type, a UI type and an event type string.
 */
package app.ui;

public interface PromptItem2 {
    String getEventPromptType();

    String getPromptId();

    PromptType3 getPromptType();

    String getUiType();
}
