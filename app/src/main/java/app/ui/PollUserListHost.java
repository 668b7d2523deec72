/*
 * Gives read and replace access to the shared PollUserBucket that the user-list loader and
 * observer update.
 */
package app.ui;

public interface PollUserListHost {
    PollUserBucket getBucket();

    void setBucket(PollUserBucket bucket);
}
