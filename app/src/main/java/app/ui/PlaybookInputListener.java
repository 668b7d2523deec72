/*
 * Listener for playbook text input: cancellation, plus edits and submission, each carrying the
 * playbook and its text.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public interface PlaybookInputListener {
    void onInputCancelled();

    void onInputChanged(Playbook playbook, String text);

    void onInputSubmitted(Playbook playbook, String text);
}
