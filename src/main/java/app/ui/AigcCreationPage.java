/*
 * Component exposing a creation page's model, its recent prompts and client task id, and a list of
 * selected styles that can be read and replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

import java.util.List;

public interface AigcCreationPage extends ApiComponent {
    AIGCCreationModel getCreationModel();

	List<String> getRecentPrompts();

    void setSelectedStyles(List<String> selectedSetStyles);

	List<String> getSelectedStyles();

	String getClientTaskId();
}
