/*
 * Creates add-member reporters for a chat context and accepts a GroupApiError bridge.
 */
package app.ui;

public interface AddMemberReporterFactory {
    AddMemberReport createReporter(ChatContext chatContext);
    void setBridge(GroupApiError apiError);
}
