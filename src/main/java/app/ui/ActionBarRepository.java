/*
 * Declares reading, checking, replacing and clearing a stored list of action-bar button
 * configurations.
 */
package app.ui;

import com.ss.android.ugc.tools.chat.input.model.ActionBarButtonConfBusiness;

import java.util.List;

/** Holds the AI-chat action-bar configuration. */
public interface ActionBarRepository {
    List<ActionBarButtonConfBusiness> get();
    boolean hasButtons();
    void setActionBarButtons(List<ActionBarButtonConfBusiness> buttons);
    void clear();
}
