/*
 * Callback told when creation succeeds, with the model, template id and draft, or when it fails,
 * with two strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

public interface AigcCreationCallback {

    void onCreate(CreativeModel model, String templateId, AIGCDraft aweme);

    void onCreateFailed(String task, String s);
}
